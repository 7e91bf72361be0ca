/*
 * Tests BuildConfig's build constants and two hot-swap hooks: the static $change handler that the
 * constructor consults, and access$super, which runs an Object method named by a signature string
 * on a given instance. Because $change is static and shared by every test, the @After method
 * clears it so that a handler installed by one test cannot reach the next.
 */
package in.dravofen.dravofen;

import static org.junit.Assert.*;

import com.android.tools.fd.runtime.InstantReloadException;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;

public class BuildConfigTest {
    @After
    public void uninstallPatch() {
        BuildConfig.$change = null;
    }

    @Test
    public void buildConstants() {
        assertTrue(BuildConfig.DEBUG);
        assertEquals("debug", BuildConfig.BUILD_TYPE);
        assertEquals(BuildConfig.class.getPackage().getName(), BuildConfig.APPLICATION_ID);
        assertEquals("1.1", BuildConfig.VERSION_NAME);
        assertEquals(2, BuildConfig.VERSION_CODE);
    }

    @Test
    public void patchInitializesNewInstance() {
        List<Object[]> calls = new ArrayList<>();
        // A one-element array lets the test change the signature the handler returns later, since
        // a lambda can only capture effectively final locals.
        String[] signature = {"java/lang/Object.()V"};
        BuildConfig.$change = (s, os) -> {
            calls.add(new Object[]{s, os});
            return new Object[]{new Object[1], signature[0]};
        };
        BuildConfig config = new BuildConfig();
        // Construction calls the handler twice: first with an init$args. key and [null, empty
        // argument array], then with an init$body. key and the new instance.
        assertEquals(2, calls.size());
        assertTrue(((String) calls.get(0)[0]).startsWith("init$args."));
        Object[] args = (Object[]) calls.get(0)[1];
        assertNull(args[0]);
        assertEquals(0, ((Object[]) args[1]).length);
        assertTrue(((String) calls.get(1)[0]).startsWith("init$body."));
        assertSame(config, ((Object[]) calls.get(1)[1])[0]);

        // An unknown signature in the handler's reply makes the constructor throw, and the message
        // quotes that signature.
        signature[0] = "unknown.()V";
        InstantReloadException e = assertThrows(InstantReloadException.class, BuildConfig::new);
        assertTrue(e.getMessage().contains("'unknown.()V'"));
    }

    @Test
    public void accessSuperRunsObjectMethods() {
        BuildConfig config = new BuildConfig();
        assertEquals(BuildConfig.class.getName() + "@" + Integer.toHexString(System.identityHashCode(config)),
                BuildConfig.access$super(config, "toString.()Ljava/lang/String;"));
        assertEquals(System.identityHashCode(config), BuildConfig.access$super(config, "hashCode.()I"));
        assertEquals(true, BuildConfig.access$super(config, "equals.(Ljava/lang/Object;)Z", config));
        assertEquals(false, BuildConfig.access$super(config, "equals.(Ljava/lang/Object;)Z", new BuildConfig()));
        assertSame(BuildConfig.class, BuildConfig.access$super(config, "getClass.()Ljava/lang/Class;"));

        assertThrows(CloneNotSupportedException.class, () -> BuildConfig.access$super(config, "clone.()Ljava/lang/Object;"));
        // Calling wait without holding the monitor throws IllegalMonitorStateException, which
        // shows that the call reached Object.wait.
        assertThrows(IllegalMonitorStateException.class, () -> BuildConfig.access$super(config, "wait.(J)V", 1L));
        InstantReloadException e = assertThrows(InstantReloadException.class,
                () -> BuildConfig.access$super(config, "unknown.()V"));
        assertTrue(e.getMessage().contains("'unknown.()V'"));
    }
}
