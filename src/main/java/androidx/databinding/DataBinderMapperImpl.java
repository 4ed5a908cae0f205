package androidx.databinding;

/**
 * The app's mapper, which DataBindingUtil asks for every layout: each module's mapper, whose
 * collectDependencies() bring in the shared ones (title bar, base adapters, ...).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.kevin.widget.root.DataBinderMapperImpl());
    addMapper(new com.kevin.haokan.list.DataBinderMapperImpl());
    addMapper(new com.kevin.widget.biz_category.DataBinderMapperImpl());
    addMapper(new com.kevin.lz13.detail.DataBinderMapperImpl());
    addMapper(new com.kevin.lz13.find.DataBinderMapperImpl());
    addMapper(new com.kevin.lz13.search.DataBinderMapperImpl());
    addMapper(new com.kevin.lz13.mine.DataBinderMapperImpl());
  }
}
