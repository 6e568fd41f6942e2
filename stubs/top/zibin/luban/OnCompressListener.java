/*
 * Stand-in for Luban's OnCompressListener (top.zibin.luban), which no registry serves: told when a
 * compression starts, and then its new file or its error.
 */
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
