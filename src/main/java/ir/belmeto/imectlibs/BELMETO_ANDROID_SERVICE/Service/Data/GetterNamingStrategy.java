/*
 * Jackson naming strategy that names each JSON property by cutting an accessor prefix off the raw
 * Java member name, ignoring the default name Jackson offers. NotificationModel.seenNoti installs
 * it, so getTitle yields Title rather than title.
 */
package ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.Data;

import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.cfg.MapperConfig;
import com.fasterxml.jackson.databind.introspect.AnnotatedField;
import com.fasterxml.jackson.databind.introspect.AnnotatedMethod;

public class GetterNamingStrategy extends PropertyNamingStrategy {

    /**
     * Cuts two characters after is and three otherwise, so isRead gives Read and getTitle gives
     * Title; a name shorter than three characters not starting with is throws
     * StringIndexOutOfBoundsException.
     */
    private String stripPrefix(String originalName) {
        if (originalName.startsWith("is")) {
            return originalName.substring(2);
        }
        return originalName.substring(3);
    }

    @Override
    public String nameForField(MapperConfig<?> config, AnnotatedField field, String defaultName) {
        return this.stripPrefix(field.getName());
    }

    @Override
    public String nameForGetterMethod(MapperConfig<?> config, AnnotatedMethod method, String defaultName) {
        return this.stripPrefix(method.getName());
    }

    @Override
    public String nameForSetterMethod(MapperConfig<?> config, AnnotatedMethod method, String defaultName) {
        return this.stripPrefix(method.getName());
    }
}
