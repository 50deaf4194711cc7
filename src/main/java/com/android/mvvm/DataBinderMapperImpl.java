/*
 * Answers the data binding runtime's lookups for this module: binder and layout queries get empty
 * answers, convertBrIdToString maps a BR id back to its variable name, and collectDependencies
 * hands over the base adapters mapper.
 */
package com.android.mvvm;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Mapper of this module. It has no layouts of its own, so it binds nothing and knows no layout
 * tags; it only names the variable ids of BR.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A null result tells the caller that this mapper has no binding for layoutId.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Gives the same empty answer for a layout with several root views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 stands for a tag this mapper does not know.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that is not in the table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base adapters mapper is the only dependency, so the list is sized for exactly one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder: Java runs its static block only when sKeys is first read, so the 22-entry table
   * is built on the first convertBrIdToString call.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(22);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.UserResp, "UserResp");
      sKeys.put(BR.day, "day");
      sKeys.put(BR.delayTime, "delayTime");
      sKeys.put(BR.endDate, "endDate");
      sKeys.put(BR.endTime, "endTime");
      sKeys.put(BR.headerImage, "headerImage");
      sKeys.put(BR.meetingContent, "meetingContent");
      sKeys.put(BR.meetingMember, "meetingMember");
      sKeys.put(BR.meetingNo, "meetingNo");
      sKeys.put(BR.meetingPhone, "meetingPhone");
      sKeys.put(BR.meetingPwd, "meetingPwd");
      sKeys.put(BR.meetingTitle, "meetingTitle");
      sKeys.put(BR.month, "month");
      sKeys.put(BR.nickName, "nickName");
      sKeys.put(BR.onClickListener, "onClickListener");
      sKeys.put(BR.phone, "phone");
      sKeys.put(BR.startDate, "startDate");
      sKeys.put(BR.startTime, "startTime");
      sKeys.put(BR.status, "status");
      sKeys.put(BR.time, "time");
      sKeys.put(BR.version, "version");
    }
  }
}
