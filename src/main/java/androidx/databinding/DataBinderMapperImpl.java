package androidx.databinding;

/**
 * The merged mapper DataBindingUtil starts from. The data binding compiler normally generates it
 * for the app module; it adds the app's mapper, which brings in the mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.obmerel.app.DataBinderMapperImpl());
  }
}
