package com.quariza.pm;

/** Told the outcome of a package delete: the package name and the service's return code. */
oneway interface IPackageDeleteObserver {
    void packageDeleted(String pkgName, int returnCode);
}
