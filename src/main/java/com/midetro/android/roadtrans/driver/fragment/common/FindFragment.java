/*
 * Displays the fixed fragment_find layout; it binds no listeners and loads no data.
 */
package com.midetro.android.roadtrans.driver.fragment.common;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.midetro.android.roadtrans.driver.R;

public class FindFragment extends Fragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getActivity().getApplication().getApplicationContext();
        AppCompatActivity activity = (AppCompatActivity)getActivity();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View layout = inflater.inflate(R.layout.fragment_find, container, false);

        return layout;
    }
}
