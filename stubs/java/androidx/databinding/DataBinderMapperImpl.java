// Stand-in for the androidx.databinding.DataBinderMapperImpl that the data-binding compiler would
// generate for the app; DataBindingUtil creates it by this name.
package androidx.databinding;

/**
 * The app's merged mapper: the app module's mapper plus its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        try {
            // by name, as the app's mapper joins the build only with the screens it maps
            addMapper((DataBinderMapper) Class.forName("com.midetro.android.roadtrans.driver.DataBinderMapperImpl")
                    .getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            android.util.Log.w("DataBinderMapperImpl", "app mapper not in the build", e);
        }
    }
}
