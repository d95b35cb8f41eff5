/*
 * Registers the app module's mapper with MergedDataBinderMapper, so that layout ids resolve to
 * their binding classes through it.
 */
package androidx.databinding;

/**
 * DataBindingUtil constructs this class by name; the data binding compiler would generate it.
 * It merges the app's mapper, which brings in its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.valrevex.imech.DataBinderMapperImpl());
  }
}
