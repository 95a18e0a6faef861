/*
 * Receives a package name and an integer return code when a package install or delete finishes.
 */
package com.quariza.sdk;

public interface OnFinishObserver {

    public void packageInstalled(String pkgName, int returnCode);

    public void packageDeleted(String pkgName, int returnCode);
}
