/*
 * Reflects over R's nested classes to check that every field id has top byte 0x7f, that ids inside
 * one class are distinct and share a single type byte, and that the type bytes of all eight
 * classes differ.
 */
package com.sellerex.books1346;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsFollowTheResourceTableRules() throws Exception {
        Set<Integer> typeBytes = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Set<Integer> ids = new HashSet<>();
            Set<Integer> types = new HashSet<>();
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                assertEquals(type.getSimpleName() + "." + field.getName(), 0x7f, id >>> 24);
                assertTrue("repeated id " + field.getName(), ids.add(id));
                // Bits 16 to 23 hold the type byte, so 0x7f020003 gives 0x02.
                types.add((id >> 16) & 0xff);
            }
            assertEquals("type bytes of " + type.getSimpleName(), 1, types.size());
            // Since types holds exactly one byte here, addAll returns false if an earlier class
            // used the same byte.
            assertTrue("type byte shared by " + type.getSimpleName(), typeBytes.addAll(types));
        }
        assertEquals(8, typeBytes.size());
    }
}
