package com.melremex.mvm.activity.publish;

import android.support.v4.content.FileProvider;

import java.lang.reflect.Field;
import java.util.Map;

/** Test-side help for the publish screens. */
final class PublishTests {
    private PublishTests() {
    }

    /**
     * FileProvider keeps the paths of the first test's sandbox in a static cache; screens that make their
     * photo file's Uri in onCreate need it cleared before each test.
     */
    static void clearFileProviderCache() {
        try {
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
