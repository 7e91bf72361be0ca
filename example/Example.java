/*
 * Prints build constants, then installs a change handler and constructs a BuildConfig, so the
 * handler runs for the constructor arguments and then for the body.
 */
import in.dravofen.dravofen.BuildConfig;

public class Example {
    public static void main(String[] args) {
        System.out.println(BuildConfig.APPLICATION_ID + " " + BuildConfig.VERSION_NAME + " (" + BuildConfig.VERSION_CODE + ") "
                + BuildConfig.BUILD_TYPE);
        BuildConfig.$change = (s, os) -> {
            if (s.startsWith("init$args.")) {
                return new Object[]{new Object[1], "java/lang/Object.()V"};
            }
            // Here os[0] is the new instance, and each argument is a signature such as
            // hashCode.()I.
            for (String signature : args) {
                System.out.println(signature + " -> " + BuildConfig.access$super((BuildConfig) os[0], signature));
            }
            return null;
        };
        new BuildConfig();
    }
}
