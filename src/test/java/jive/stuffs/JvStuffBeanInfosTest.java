/*
 * Instantiates each listed stuff and, for every BeanInfo property whose name starts with input or
 * output, builds the editor the descriptor names or else the default editor for the property's
 * type, loads the bean's current value into it and asserts that the editor can render it as text.
 */
package jive.stuffs;

import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.beans.PropertyEditor;
import java.beans.PropertyEditorManager;

import org.junit.jupiter.api.Test;

/** The inspector shows each port property of a stuff through the editor its BeanInfo names, or the default one. */
class JvStuffBeanInfosTest {
    @Test
    void everyPortPropertyHasAnEditorForItsValue() throws Exception {
        Class<?>[] stuffs = {JvArithmeticStuff.class, JvBooleanStuff.class, JvConstantStuff.class,
            JvMixerStuff.class, JvNotStuff.class, JvPoint2DStuff.class, JvTickerStuff.class,
            JvTimerStuff.class, JvTriggerStuff.class, JvVariableStuff.class};
        for (Class<?> type : stuffs) {
            Object bean = type.getConstructor().newInstance();
            for (PropertyDescriptor property : Introspector.getBeanInfo(type).getPropertyDescriptors()) {
                if (!property.getName().startsWith("input") && !property.getName().startsWith("output"))
                    continue;
                Class<?> named = property.getPropertyEditorClass();
                // A named editor class is built through its public no-argument constructor; if
                // neither a named nor a registered editor exists, findEditor gives null and
                // setValue throws, failing the test before the assertion.
                PropertyEditor editor = named == null ? PropertyEditorManager.findEditor(property.getPropertyType())
                    : (PropertyEditor) named.getConstructor().newInstance();
                editor.setValue(property.getReadMethod().invoke(bean));
                assertNotNull(editor.getAsText(), type.getSimpleName() + "." + property.getName());
            }
        }
    }
}
