/*
 * Builds path-list elements by reflectively invoking makePathElements, whose lookup uses List
 * parameter types rather than the ArrayList types DexElementsMaker uses.
 */
package app.playcore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

final class PathElementsMaker implements ElementsMaker {
    @Override
    public final Object[] makeElements(Object pathList, ArrayList files, File optimizedDirectory, ArrayList suppressedExceptions) {
        return (Object[]) ReflectionUtils.invokeMethod(pathList, "makePathElements", List.class, files, File.class, optimizedDirectory, List.class, suppressedExceptions);
    }
}
