/*
 * Checks by reflection that each identifier in R's nested classes sits in package byte 0x7f and
 * never repeats, and that each nested class uses one type byte no other class shares.
 */
package com.pritavo.books13624;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void identifiersAreUniqueInPackage0x7fWithOneTypeByteEach() throws Exception {
        Set<Integer> ids = new HashSet<>();
        Set<Integer> types = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Set<Integer> typeBytes = new HashSet<>();
            for (Field field : type.getDeclaredFields()) {
                int id = field.getInt(null);
                // The unsigned shift keeps only the top byte, so 0x7f010000 gives 0x7f.
                assertEquals(type.getSimpleName() + "." + field.getName(), 0x7f, id >>> 24);
                assertTrue("duplicate " + field.getName(), ids.add(id));
                // Bits 16 to 23 hold the type byte, so 0x7f0b0002 gives 0x0b.
                typeBytes.add((id >> 16) & 0xff);
            }
            assertEquals(type.getSimpleName(), 1, typeBytes.size());
            // With one byte per class, addAll returns false only when an earlier class already
            // used it.
            assertTrue("shared type byte " + type.getSimpleName(), types.addAll(typeBytes));
        }
        assertEquals(8, types.size());
    }
}
