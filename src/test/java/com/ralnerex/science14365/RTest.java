/*
 * Uses reflection to check that every field in each nested class of R holds an id whose top byte
 * is 0x7f, whose upper two bytes belong to one nested class only, and which appears nowhere else.
 */
package com.ralnerex.science14365;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsArePackagedTypedAndUnique() throws Exception {
        Map<Integer, String> classOfType = new HashMap<>();
        Set<Integer> ids = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getDeclaredFields()) {
                // Passing null as the receiver reads a static field.
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                assertEquals(name, 0x7f, id >>> 24);
                // For example, 0x7f020001 maps to key 0x7f02, and the first class to use a key
                // owns it.
                String owner = classOfType.computeIfAbsent(id >>> 16, t -> type.getSimpleName());
                assertEquals(name + " type byte", type.getSimpleName(), owner);
                assertTrue(name + " repeats", ids.add(id));
            }
        }
        // Requires as many distinct keys as nested classes.
        assertEquals(R.class.getDeclaredClasses().length, classOfType.size());
    }
}
