package app.profile2;

import app.names.FilePath;

public abstract class ClassNameHolder {

    /**
     * Shared FilePath for java.lang.Class, created once during class initialisation.
     */
    public static final FilePath javaClassName = new FilePath("java.lang.Class");

}
