/*
 * Checks the built package target/numal.ap_ against the generated BuildConfig and R classes by
 * matching aapt dump text.
 */
package com.brabetia.numal;

import static org.hamcrest.CoreMatchers.startsWith;
import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.regex.Pattern;
import org.junit.Test;

public class PackageTest {
  static String dump(String what) throws Exception {
    // Reads stdout until it closes, decoding it in the platform charset; the exit status and
    // stderr go unchecked.
    return new String(new ProcessBuilder("aapt", "dump", what, "target/numal.ap_").start().getInputStream().readAllBytes());
  }

  @Test
  public void manifestIsBuildConfigsApp() throws Exception {
    assertThat(dump("badging"), startsWith(String.format("package: name='%s' versionCode='%d' versionName='%s'",
        BuildConfig.APPLICATION_ID, BuildConfig.VERSION_CODE, BuildConfig.VERSION_NAME)));
  }

  @Test
  public void everyIdOfRHoldsItsResource() throws Exception {
    String table = dump("resources");
    for (Class<?> type : R.class.getDeclaredClasses())
      for (Field id : type.getFields()) {
        // R writes '.' as '_'
        String entry = String.format("  resource 0x%08x [\\w.]+:%s/%s:", id.getInt(null), type.getSimpleName(), id.getName().replace('_', '.'));
        assertTrue(entry, Pattern.compile(entry).matcher(table).find());
      }
  }
}
