// Stand-in for the data binding runtime (androidx.databinding), which no registry serves.
package androidx.databinding;

/** The root mapper: hands on to the app's mapper, which names the libraries' mappers. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.gartavo.metaldetector.emfdetector.detector.DataBinderMapperImpl());
    }
}
