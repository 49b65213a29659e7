package androidx.databinding;

/**
 * The mapper DataBindingUtil looks up by name: it merges the app's own mapper, which in turn lists
 * the base adapters mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Package-private, so app code cannot construct it; only the data binding runtime creates it.
   */
  DataBinderMapperImpl() {
    addMapper(new com.zaldetor.vendr.DataBinderMapperImpl());
  }
}
