package android.databinding;

/**
 * The mapper DataBindingUtil creates: it merges the app's mapper and, through its
 * collectDependencies, those of the libraries.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // The app module's mapper is the only one added here; library mappers come from its
    // dependencies.
    addMapper(new com.talsavia.ptmobile2.DataBinderMapperImpl());
  }
}
