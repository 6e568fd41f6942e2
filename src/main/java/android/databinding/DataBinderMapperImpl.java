package android.databinding;

/**
 * The mapper a data binding build generates for the app: DataBindingUtil creates this class once
 * and asks it for every binding. It hands each request to the app's mapper, and through that
 * mapper's dependencies to the mappers of the libraries.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * Package-private, so only code in android.databinding, such as DataBindingUtil, can create
     * it.
     */
    DataBinderMapperImpl() {
        addMapper(new com.lorvavan.goumee.DataBinderMapperImpl());
    }
}
