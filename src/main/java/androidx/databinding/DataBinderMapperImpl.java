/*
 * A merged mapper whose only direct source is the com.welveno.wifi module's mapper, added when it
 * is constructed.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil asks: the app module's mapper, which brings in the mappers of the
 * modules it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.welveno.wifi.DataBinderMapperImpl());
    }
}
