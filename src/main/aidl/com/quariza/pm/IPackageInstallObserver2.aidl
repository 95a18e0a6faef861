package com.quariza.pm;

/** Told the outcome of a package install: the package name and the service's return code. */
oneway interface IPackageInstallObserver2 {
    void packageInstalled(String pkgName, int returnCode);
}
