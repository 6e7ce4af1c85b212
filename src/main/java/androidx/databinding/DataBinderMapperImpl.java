package androidx.databinding;

/**
 * The mapper DataBindingUtil looks up: it answers for the app's layouts through the app's own
 * mapper (and, through its dependencies, the libraries' ones).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.ralralio.qingpu.smarttools.DataBinderMapperImpl());
    }
}
