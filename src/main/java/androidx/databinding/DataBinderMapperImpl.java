package androidx.databinding;

// DataBindingUtil's static initializer does `sMapper = new androidx.databinding.DataBinderMapperImpl()`:
// the runtime AAR leaves this class to the app, which generates it like this.
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
    // Registers the app module's generated mapper, so DataBindingUtil can find that module's
    // layouts.
    addMapper(new com.rallanex.rallanex.DataBinderMapperImpl());
    }
}
