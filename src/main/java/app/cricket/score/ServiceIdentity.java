/*
 * Immutable value holding a service's package name, class name, an explicit flag and int flags.
 * All of them except the explicit flag are readable within the package through getters.
 */
package app.cricket.score;

public final class ServiceIdentity {
  private final String packageName;
  private final String className;
  private final boolean explicit;
  private final int flags;
  public ServiceIdentity(String packageName, String className, boolean explicit, int flags)
  {
    this.packageName = packageName;
    this.className = className;
    this.explicit = explicit;
    this.flags = flags;
  }

  final int getFlags() {
    return flags;
  }

  final String getClassName() {
    return className;
  }

  final String getPackageName() {
    return packageName;
  }
}
