/*
 * Carries what one row of the file list shows: id, name, description, icon resource, whether the
 * item is quivered and whether it is a folder. The constructor checks that name and description
 * are not null before assigning any field. equals and hashCode cover all six fields, and the diff
 * callback relies on this to decide whether a row's contents changed.
 */
package app.myfiles.ui;

import kotlin.jvm.internal.Intrinsics;

public final class MyFilesUiModel {
  /**
   * The id alone identifies a row across list updates.
   */
  public final long id;
  public final String name;

  public final String description;

  public final int icon;

  public final boolean quivered;

  public final boolean folder;

  public MyFilesUiModel(final long myId, final String myName, final String myDescription, final int myIcon, final boolean myQuivered, final boolean myIsFolder){
    if (myName == null) {
      Intrinsics.checkNotNullParameter(myName, "name");
      throw null;
    }

    if (myDescription == null) {
      Intrinsics.checkNotNullParameter(myDescription, "description");
      throw null;
    }

    this.id = myId;
    this.name = myName;
    this.description = myDescription;
    this.icon = myIcon;
    this.quivered = myQuivered;
    this.folder = myIsFolder;
  }

  public final String getName() {
    return this.name;
  }

  public final boolean isFolder() {
    return this.folder;
  }

  @Override
  public boolean equals(final Object o) {
    if (this != o) {
      if (o instanceof MyFilesUiModel) {
        MyFilesUiModel other = (MyFilesUiModel)o;
        if (this.id == other.id && Intrinsics.areEqual((Object) this.name, (Object) other.name) && Intrinsics.areEqual((Object) this.description, (Object) other.description) && this.icon == other.icon && this.quivered == other.quivered && this.folder == other.folder) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    // Folds in each field with a factor of 31, in declaration order, and booleans count as 1 or 0.
    // The null branches for name and description cannot apply, because the constructor rejects
    // null.
    int result = (Long.hashCode(this.id) * 31 + (this.name != null ? this.name.hashCode() : 0)) * 31 + (this.description != null ? this.description.hashCode() : 0);
    result = (result * 31 + Integer.hashCode(this.icon)) * 31;
    int quiveredHash = this.quivered ? 1 : 0;

    result = (result + quiveredHash) * 31;
    int folderHash = this.folder ? 1 : 0;

    return result + folderHash;
  }

  @Override
  public String toString() {
    return "MyFilesUIModel(id=" + this.id + ", name=" + this.name + ", description=" + this.description + ", icon=" + this.icon + ", isQuivered=" + this.quivered + ", isFolder=" + this.folder + ")";
  }

}
