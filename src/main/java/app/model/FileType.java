/*
 * Fixed set of item kinds that a QuiverItem carries as its type, FOLDER among them.
 */
package app.model;

public enum FileType {
    PDF,
    EXCEL,
    ZIP,
    AUDIO,
    DOC,
    PPT,
    GENERIC,
    IMAGE,
    FOLDER
}
