package unnamed;

import org.mozilla.javascript.CompilerEnvirons;
import org.mozilla.javascript.NativeCall;
import org.mozilla.javascript.Scriptable;

/**
 * Rhino's ScriptRuntime.evalSpecial sets up the compiler environment of an eval with a private
 * lambda; this is that lambda: super is allowed only inside a call that has a home object.
 */
public final class ScriptRuntime {
    private ScriptRuntime() {
    }

    public static void configureEval(Scriptable scope, CompilerEnvirons environment) {
        environment.setAllowSuper(scope instanceof NativeCall && ((NativeCall) scope).getHomeObject() != null);
    }
}
