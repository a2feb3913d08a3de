/*
 * Abstracts how a path list turns files into its element array.
 */
package app.playcore;

import java.io.File;
import java.util.ArrayList;

public interface ElementsMaker {
    Object[] makeElements(Object pathList, ArrayList files, File optimizedDirectory, ArrayList suppressedExceptions);
}
