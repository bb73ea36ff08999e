/*
 * Carries a list of Parcelable objects through a Parcel by writing the first item's class name
 * before the typed list, so the reading side can fetch that class's static creator reflectively
 * and rebuild every item with it.
 */
package com.getui.gtc.dim.d;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

import com.taltevo.android.app.StringFog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

final class ParcelableList implements Parcelable {

  List<Parcelable> items;
  private String className;

  protected ParcelableList(Parcel in) {
    try {
      className = in.readString();
      // A null name comes from an empty list on the writing side; the int read consumes the typed
      // list's length so the parcel stays aligned.
      if (className == null) {
        in.readInt();
        items = new ArrayList<Parcelable>();
        return;
      }
      Class<?> clazz = Class.forName(className);
      Field field = clazz.getDeclaredField(StringFog.decrypt(""));
      field.setAccessible(true);
      items = new ArrayList<Parcelable>();
      in.readTypedList(items, (Creator<Parcelable>) field.get(null));
    } catch (Throwable e) {
      LogHelper.warn(e);
      throw new BadParcelableException(e.toString());
    }
  }

  public ParcelableList(List<Parcelable> list) {
    try {
      this.items = list;
      // An empty list makes get(0) throw, which leaves className null.
      className = list.get(0).getClass().getName();
    } catch (Throwable e) {
      LogHelper.warn(e);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(className);
    dest.writeTypedList(items);
  }

  public static final Creator<ParcelableList> CREATOR = new Creator<ParcelableList>() {
    @Override
    public ParcelableList createFromParcel(Parcel in) {
      return new ParcelableList(in);
    }

    @Override
    public ParcelableList[] newArray(int size) {
      return new ParcelableList[size];
    }
  };
}
