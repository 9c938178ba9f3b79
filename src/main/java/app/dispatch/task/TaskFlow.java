package app.dispatch.task;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 申报流程中的一步。明细随 TaskInfo 一起传递，因此可序列化。
 */
public class TaskFlow implements Parcelable {

    public TaskFlow() {
    }

    public TaskFlow(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<TaskFlow> CREATOR = new Creator<TaskFlow>() {
        @Override
        public TaskFlow createFromParcel(Parcel in) {
            return new TaskFlow(in);
        }

        @Override
        public TaskFlow[] newArray(int size) {
            return new TaskFlow[size];
        }
    };
}
