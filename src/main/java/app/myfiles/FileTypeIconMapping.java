/*
 * Each FileType named in the static block gets a case number from 1 to 9, set once when the class
 * loads. A constant not listed there keeps 0. For example, PDF maps to 1 and GENERIC to 9,
 * whatever their ordinals are.
 */
package app.myfiles;

import app.model.FileType;

// Maps each FileType ordinal to the case index used by switches over FileType
public final class FileTypeIconMapping {
    public static final int[] $SwitchMap$app$model$FileType = new int[FileType.values().length];

    static {
        $SwitchMap$app$model$FileType[FileType.PDF.ordinal()] = 1;
        $SwitchMap$app$model$FileType[FileType.IMAGE.ordinal()] = 2;
        $SwitchMap$app$model$FileType[FileType.AUDIO.ordinal()] = 3;
        $SwitchMap$app$model$FileType[FileType.ZIP.ordinal()] = 4;
        $SwitchMap$app$model$FileType[FileType.PPT.ordinal()] = 5;
        $SwitchMap$app$model$FileType[FileType.DOC.ordinal()] = 6;
        $SwitchMap$app$model$FileType[FileType.EXCEL.ordinal()] = 7;
        $SwitchMap$app$model$FileType[FileType.FOLDER.ordinal()] = 8;
        $SwitchMap$app$model$FileType[FileType.GENERIC.ordinal()] = 9;
    }
}
