// Stand-in for the hot-swap runtime that Android's build tools supply: the member BuildConfig calls.
package com.android.tools.fd.runtime;

public class InstantReloadException extends RuntimeException {
    public InstantReloadException(String s) {
        super(s);
    }
}
