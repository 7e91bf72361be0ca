// Stand-in for the hot-swap runtime that Android's build tools supply: the member BuildConfig calls.
package com.android.tools.fd.runtime;

public interface IncrementalChange {
    Object _access$dispatch(String s, Object... os);
}
