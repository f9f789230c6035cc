/*
 * Turns a Bundle into these arguments through fromBundle, which reads the keys in a fixed order
 * and stops at the first problem. A missing key or a null string throws IllegalArgumentException,
 * while the entity may be null but must be present.
 */
package app.goods3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.mibevo.mall.repository.entity.GoodsGroupEntity
import java.io.Serializable

/**
 * The graph passes "parentId", "level2Entity" (keys of the destination's arguments); the screen reads id, groupEntity.
 */
data class AddGoodsGroupLevel2Args(
  val id: String,
  val parentName: String,
  val groupEntity: GoodsGroupEntity?
) : NavArgs {
  /**
   * Prints the bundle key names, not the property names.
   */
  override fun toString(): String = "AddGoodsGroupLevel2Args(parentId=$id, parentName=$parentName, level2Entity=$groupEntity)"

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AddGoodsGroupLevel2Args {
      // The class loader is set before any value is read from the bundle.
      bundle.classLoader = AddGoodsGroupLevel2Args::class.java.classLoader
      // containsKey is checked before getString, so a missing key and a key holding null give
      // different errors.
      val __id : String?
      if (bundle.containsKey("parentId")) {
        __id = bundle.getString("parentId")
        if (__id == null) {
          throw IllegalArgumentException("Argument \"parentId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"parentId\" is missing and does not have an android:defaultValue")
      }
      val __parentName : String?
      if (bundle.containsKey("parentName")) {
        __parentName = bundle.getString("parentName")
        if (__parentName == null) {
          throw IllegalArgumentException("Argument \"parentName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"parentName\" is missing and does not have an android:defaultValue")
      }
      // Unlike the two strings, a present key holding null is accepted here, because the value is
      // read as nullable.
      val __groupEntity : GoodsGroupEntity?
      if (bundle.containsKey("level2Entity")) {
        // This checks the declared class, not the stored value, so every call takes the same
        // branch.
        if (Parcelable::class.java.isAssignableFrom(GoodsGroupEntity::class.java) ||
            Serializable::class.java.isAssignableFrom(GoodsGroupEntity::class.java)) {
          // A present null yields a null groupEntity, and a value of another type fails this cast
          // with ClassCastException.
          __groupEntity = bundle.get("level2Entity") as GoodsGroupEntity?
        } else {
          throw UnsupportedOperationException(GoodsGroupEntity::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"level2Entity\" is missing and does not have an android:defaultValue")
      }
      // Reached only after both strings pass their null checks, so __id and __parentName are
      // smart-cast to String.
      return AddGoodsGroupLevel2Args(__id, __parentName, __groupEntity)
    }
  }
}
