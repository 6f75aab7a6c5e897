/*
 * Drives a RecyclerView of filter rows from two lists: the caller's committed beans (`data`) and a
 * deep copy (`tempList`) that every row binds to and edits. Each bean's filterType selects its
 * row: a grid of selectable options, a start/end date pair chosen through one shared calendar
 * dialog, a single text input, or a numeric min/max pair. Row edits touch only `tempList`; sure()
 * copies them into `data`, reset() copies `data` back over them, and clear() blanks them. setData
 * must run before reset() or sure(), because `data` stays null until then.
 */
package com.melremex.mvm.widget.filter;

import android.graphics.Color;
import android.support.annotation.IntRange;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.othershe.calendarview.bean.DateBean;
import com.othershe.calendarview.listener.OnSingleChooseListener;
import com.melremex.mvm.R;
import com.melremex.mvm.adapter.recycler.BaseRecyclerViewHolder;
import com.melremex.mvm.dialog.DialogCalendarPicker;

import java.util.ArrayList;
import java.util.List;

public class FilterAdapter extends RecyclerView.Adapter {
    /**
     * Committed beans exactly as passed to setData; this adapter writes into them only through
     * sure().
     */
    private List<DataBean> data;
    /**
     * Working copy that rows display and edit; item count and view types are read from it, not
     * from `data`.
     */
    private List<DataBean> tempList;
    /**
     * Scratch slot for the watcher just built in onBindViewHolder; each EditText keeps its own
     * watcher in a view tag, which is what gets removed on rebind.
     */
    private TextWatcher textWatcher;
    /**
     * One dialog shared by every time row, built on the first time-row inflation; each click
     * replaces its listener, so the field last tapped receives the chosen date.
     */
    private DialogCalendarPicker picker;
    /**
     * Read only when the picker is constructed, so changing it after the first time row has been
     * inflated does not affect the existing dialog.
     */
    private boolean isTimePickLimit = true;

    /**
     * The list is used directly as the working list, not copied, and `data` stays null here.
     */
    public FilterAdapter(List<DataBean> list) {
        tempList = list;
    }

    public FilterAdapter() {
        this(new ArrayList<>());
    }

    /**
     * Rows edit the deep copy, so the caller's beans stay unchanged until sure() copies the edits
     * across.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
        this.tempList = copyTempData(data);
        notifyDataSetChanged();
    }

    /**
     * Takes effect only if called before the first time row is inflated, since the picker reads it
     * once.
     */
    public void setTimePickLimit(boolean timePickLimit) {
        isTimePickLimit = timePickLimit;
    }

    public List<DataBean> getData() {
        return this.data;
    }

    /**
     * Copies title, type, both times, input text, ages, the single flag and each option's name and
     * selected state into new objects; option id and the T payload are not copied. Every bean must
     * have a non-null option list, because it is iterated here.
     */
    private List<DataBean> copyTempData(List<DataBean> dataBeans) {
        ArrayList<DataBean> temp = new ArrayList<>();
        for (DataBean datum : dataBeans) {
            DataBean bean = new DataBean();
            bean.setTitle(datum.getTitle());
            bean.setFilterType(datum.getFilterType());
            bean.setTimeOne(datum.getTimeOne());
            bean.setTimeTwo(datum.getTimeTwo());
            bean.setInputContent(datum.getInputContent());
            bean.setAgeMin(datum.getAgeMin());
            bean.setAgeMax(datum.getAgeMax());
            List<DataBean.Data> data = datum.getList();
            List<DataBean.Data> dataNew = new ArrayList<>();
            for (DataBean.Data da : data) {
                DataBean.Data daNew = new DataBean.Data();
                daNew.setName(da.getName());
                daNew.setSelected(da.isSelected());
                dataNew.add(daNew);
            }
            bean.setList(dataNew);
            bean.setSingle(datum.isSingle());
            temp.add(bean);
        }
        return temp;
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's filterType is the view type itself, so it has to be one of the FilterViewType
        // constants for onCreateViewHolder to build a holder.
        DataBean data = tempList.get(position);
        return data.getFilterType();
    }

    @Override
    public int getItemCount() {
        return tempList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseRecyclerViewHolder holder = null;
        switch (viewType) {
            case FilterViewType.TYPE_GRID:
                View gridView = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_item_grid, parent, false);
                holder = new BaseRecyclerViewHolder(gridView);
                break;
            case FilterViewType.TYPE_TIME:
                View timeView = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_item_time, parent, false);
                TextView timeStart = (TextView) timeView.findViewById(R.id.time_start);
                TextView timeEnd = (TextView) timeView.findViewById(R.id.time_end);
                // Hints are set once at inflation; the actual date text is filled in at bind time.
                timeStart.setHint("开始时间");
                timeEnd.setHint("结束时间");
                // The dialog needs a Context, so it is created here from the parent's context the
                // first time a time row appears.
                if (picker == null) {
                    picker = new DialogCalendarPicker(parent.getContext(),isTimePickLimit);
                }
                holder = new BaseRecyclerViewHolder(timeView);
                break;
            case FilterViewType.TYPE_INPUT:
                View inputView = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_item_input, parent, false);
                holder = new BaseRecyclerViewHolder(inputView);
                break;
            case FilterViewType.TYPE_INPUT_INTERVAL:
                View inputViews = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_item_input_interval, parent, false);
                // The interval layout reuses the time_start and time_end ids; the digit-only input
                // type is set once per inflated view.
                EditText ageMin = (EditText) inputViews.findViewById(R.id.time_start);
                EditText ageMax = (EditText) inputViews.findViewById(R.id.time_end);
                ageMin.setInputType(InputType.TYPE_CLASS_NUMBER);
                ageMax.setInputType(InputType.TYPE_CLASS_NUMBER);
                holder = new BaseRecyclerViewHolder(inputViews);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Titles appear only when there is more than one row; a lone row hides its title.
        boolean isShow = getItemCount() > 1;
        final DataBean data = tempList.get(position);
        if (holder instanceof BaseRecyclerViewHolder) {
            int viewType = getItemViewType(position);
            switch (viewType) {
                case FilterViewType.TYPE_GRID:
                    TextView gridTitle = ((BaseRecyclerViewHolder) holder).getView(R.id.title);
                    GridView grid = ((BaseRecyclerViewHolder) holder).getView(R.id.grid);
                    gridTitle.setText(data.getTitle());
                    gridTitle.setVisibility(isShow ? View.VISIBLE : View.GONE);
                    final boolean isSingle = data.isSingle();
                    // A new GridViewAdapter over the bean's own option list on each bind, so
                    // changeState works directly on the working copy's Data objects.
                    GridViewAdapter adapter = new GridViewAdapter(data.getList());
                    grid.setAdapter(adapter);
                    grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            ((GridViewAdapter) parent.getAdapter()).changeState(position, isSingle);
                            // In multi-select mode the tapped cell is also flipped here through
                            // its ViewHolder tag: white text when it becomes selected, black when
                            // it is cleared.
                            if (!isSingle) {
                                GridViewAdapter.ViewHolder holder = (GridViewAdapter.ViewHolder) view.getTag();
                                boolean isSelected = !holder.text.isSelected();
                                holder.text.setSelected(isSelected);
                                holder.text.setTextColor(isSelected ? Color.WHITE : Color.BLACK);
                            }
                        }
                    });
                    break;
                case FilterViewType.TYPE_TIME:
                    TextView timeTitle = ((BaseRecyclerViewHolder) holder).getView(R.id.title);
                    timeTitle.setText(data.getTitle());
                    timeTitle.setVisibility(isShow ? View.VISIBLE : View.GONE);
                    final TextView timeStart = ((BaseRecyclerViewHolder) holder).getView(R.id.time_start);
                    final TextView timeEnd = ((BaseRecyclerViewHolder) holder).getView(R.id.time_end);
                    // Shows the stored dates in the year-month-day form written by the pickers
                    // below.
                    timeStart.setText(data.getTimeOne());
                    timeEnd.setText(data.getTimeTwo());
                    timeStart.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The listener is replaced on every tap because the picker is shared;
                            // this closure captures this row's bean and both TextViews.
                            picker.setOnMonthItemClickListener(new OnSingleChooseListener() {
                                @Override
                                public void onSingleChoose(View view, DateBean date) {
                                    // solar holds year, month and day at indexes 0, 1 and 2.
                                    int[] solar = date.getSolar();
                                    String month;
                                    // Pads a one-digit month, so 3 becomes "03" and 11 stays "11";
                                    // the day is padded the same way below.
                                    if (String.valueOf(solar[1]).length() == 1) {
                                        month = "0" + solar[1];
                                    } else {
                                        month = "" + solar[1];
                                    }
                                    String day;
                                    if (String.valueOf(solar[2]).length() == 1) {
                                        day = "0" + solar[2];
                                    } else {
                                        day = "" + solar[2];
                                    }
                                    // With an end date already set, the picked start is compared
                                    // field by field: year first, then month within the same year,
                                    // then day within the same month. For example, with the end at
                                    // month 05 day 10 of the same year, picking 05-12 passes the
                                    // year and month checks, fails because 10 < 12, and shows the
                                    // toast.
                                    String endTime = timeEnd.getText().toString();
                                    if (!TextUtils.isEmpty(endTime)) {
                                        // Splits the end text on "-", which relies on the padded
                                        // year-month-day form written by this adapter.
                                        String[] time = endTime.split("-");
                                        Integer endYear = Integer.parseInt(time[0]);
                                        int startYear = solar[0];
                                        if (endYear < startYear) {
                                            Toast.makeText(timeEnd.getContext(), "开始时间不可大于结束时间", Toast.LENGTH_SHORT).show();
                                            // Returning leaves the dialog open and the bean
                                            // unchanged, so the user can pick another date.
                                            return;
                                        }
                                        Integer endMonth = Integer.parseInt(time[1]);
                                        int startMonth = solar[1];
                                        if (endYear == startYear) {
                                            if (endMonth < startMonth) {
                                                Toast.makeText(timeEnd.getContext(), "开始时间不可大于结束时间", Toast.LENGTH_SHORT).show();
                                                return;
                                            }
                                        }
                                        Integer endDay = Integer.parseInt(time[2]);
                                        int startDay = solar[2];
                                        if (endYear == startYear && endMonth == startMonth) {
                                            if (endDay < startDay) {
                                                Toast.makeText(timeEnd.getContext(), "开始时间不可大于结束时间", Toast.LENGTH_SHORT).show();
                                                return;
                                            }
                                        }
                                    }
                                    // The stored text uses the same dash-separated padded form
                                    // that the split above parses back.
                                    data.setTimeOne(solar[0] + "-" + month + "-" + day);
                                    timeStart.setText(data.getTimeOne());
                                    picker.dismiss();
                                }
                            });
                            picker.show();
                        }
                    });
                    timeEnd.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            picker.setOnMonthItemClickListener(new OnSingleChooseListener() {
                                @Override
                                public void onSingleChoose(View view, DateBean date) {
                                    // Mirrors the start picker: the picked date becomes the end
                                    // unless it is strictly earlier than the start. Equal dates
                                    // pass in both pickers, because only a strict less-than
                                    // rejects.
                                    int[] solar = date.getSolar();
                                    String month;
                                    if (String.valueOf(date.getSolar()[1]).length() == 1) {
                                        month = "0" + date.getSolar()[1];
                                    } else {
                                        month = "" + date.getSolar()[1];
                                    }
                                    String day;
                                    if (String.valueOf(date.getSolar()[2]).length() == 1) {
                                        day = "0" + date.getSolar()[2];
                                    } else {
                                        day = "" + date.getSolar()[2];
                                    }
                                    String startTime = timeStart.getText().toString();
                                    if (!TextUtils.isEmpty(startTime)) {
                                        String[] time = startTime.split("-");
                                        // Here endYear is the picked date and startYear comes from
                                        // the start field, the reverse of the start picker.
                                        Integer endYear = solar[0];
                                        int startYear = Integer.parseInt(time[0]);
                                        if (endYear < startYear) {
                                            Toast.makeText(timeEnd.getContext(), "结束时间不可小于开始时间", Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                        Integer endMonth = solar[1];
                                        int startMonth = Integer.parseInt(time[1]);
                                        if (endYear == startYear) {
                                            if (endMonth < startMonth) {
                                                Toast.makeText(timeEnd.getContext(), "结束时间不可小于开始时间", Toast.LENGTH_SHORT).show();
                                                return;
                                            }
                                        }
                                        Integer endDay = solar[2];
                                        int startDay = Integer.parseInt(time[2]);
                                        if (endYear == startYear && endMonth == startMonth) {
                                            if (endDay < startDay) {
                                                Toast.makeText(timeEnd.getContext(), "结束时间不可小于开始时间", Toast.LENGTH_SHORT).show();
                                                return;
                                            }
                                        }
                                    }
                                    data.setTimeTwo(solar[0] + "-" + month + "-" + day);
                                    timeEnd.setText(data.getTimeTwo());
                                    picker.dismiss();
                                }
                            });
                            picker.show();
                        }
                    });
                    break;
                case FilterViewType.TYPE_INPUT:
                    TextView inputTitle = ((BaseRecyclerViewHolder) holder).getView(R.id.title);
                    inputTitle.setText(data.getTitle());
                    inputTitle.setVisibility(isShow ? View.VISIBLE : View.GONE);
                    EditText input = ((BaseRecyclerViewHolder) holder).getView(R.id.input);
                    // A recycled EditText would otherwise keep writing into the bean of the row it
                    // showed before. The watcher stored on this field is removed.
                    input.removeTextChangedListener((TextWatcher) input.getTag(R.id.input));
                    // A new watcher on each bind captures this position's bean, so typed text
                    // lands in the working copy for the correct row.
                    textWatcher = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            data.setInputContent(s.toString());
                        }
                    };
                    // The watcher is attached before setText, so restoring the text also passes
                    // through afterTextChanged with the bean's own value.
                    input.addTextChangedListener(textWatcher);
                    input.setTag(R.id.input, textWatcher);
                    input.setText(data.getInputContent());
                    // Puts the cursor after the restored text; skipped when the content is empty
                    // or null, since length() needs a value.
                    if (!TextUtils.isEmpty(data.getInputContent())) {
                        input.setSelection(data.getInputContent().length());
                    }
                    break;
                case FilterViewType.TYPE_INPUT_INTERVAL:
                    TextView ageTitle = ((BaseRecyclerViewHolder) holder).getView(R.id.title);
                    ageTitle.setText(data.getTitle());
                    ageTitle.setVisibility(isShow ? View.VISIBLE : View.GONE);
                    EditText ageMin = ((BaseRecyclerViewHolder) holder).getView(R.id.time_start);
                    EditText ageMax = ((BaseRecyclerViewHolder) holder).getView(R.id.time_end);
                    // The same remove, add and tag sequence as the input row, with a separate tag
                    // key for each field so min and max keep their own watchers.
                    ageMin.removeTextChangedListener((TextWatcher) ageMin.getTag(R.id.time_start));
                    textWatcher = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            data.setAgeMin(s.toString());
                        }
                    };
                    ageMin.addTextChangedListener(textWatcher);
                    ageMin.setTag(R.id.time_start, textWatcher);
                    ageMin.setText(data.getAgeMin());
                    if (!TextUtils.isEmpty(data.getAgeMin())) {
                        ageMin.setSelection(data.getAgeMin().length());
                    }
                    ageMax.removeTextChangedListener((TextWatcher) ageMax.getTag(R.id.time_end));
                    textWatcher = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            data.setAgeMax(s.toString());
                        }
                    };
                    ageMax.addTextChangedListener(textWatcher);
                    ageMax.setTag(R.id.time_end, textWatcher);
                    ageMax.setText(data.getAgeMax());
                    if (!TextUtils.isEmpty(data.getAgeMax())) {
                        ageMax.setSelection(data.getAgeMax().length());
                    }
                    break;
            }
        }
    }

    /**
     * Blanks only the working copy; `data` is untouched, so reset() can still restore it until
     * sure() commits.
     */
    public void clear() {
        for (DataBean dataBean : tempList) {
            List<DataBean.Data> data = dataBean.getList();
            for (DataBean.Data item : data) {
                item.setSelected(false);
            }
            dataBean.setTimeOne("");
            dataBean.setTimeTwo("");
            dataBean.setInputContent("");
            dataBean.setAgeMax("");
            dataBean.setAgeMin("");
        }
        notifyDataSetChanged();
    }

    /**
     * Discards row edits by copying committed values back into the working copy, then rebinds
     * every row.
     */
    public void reset() {
        copySelected(tempList, data);
        notifyDataSetChanged();
    }

    /**
     * Commits the working copy into `data`; no rebind is needed because rows already show the
     * working copy.
     */
    public void sure() {
        copySelected(data, tempList);
    }

    /**
     * Copies from srcData into tagData by matching index and walks tagData's length, so both lists
     * must line up bean by bean and option by option, as they do when one was made by copyTempData
     * from the other. Only the fields for the target's type are copied, plus the selected flag of
     * every option for every type; titles and names are left alone.
     */
    private void copySelected(List<DataBean> tagData, List<DataBean> srcData) {
        int size = tagData.size();
        for (int i = 0; i < size; i++) {
            DataBean tagDataBean = tagData.get(i);
            DataBean srcDataBean = srcData.get(i);
            if (tagDataBean.getFilterType() == FilterViewType.TYPE_TIME) {
                tagDataBean.setTimeOne(srcDataBean.getTimeOne());
                tagDataBean.setTimeTwo(srcDataBean.getTimeTwo());
            } else if (tagDataBean.getFilterType() == FilterViewType.TYPE_INPUT) {
                tagDataBean.setInputContent(srcDataBean.getInputContent());
            } else if (tagDataBean.getFilterType() == FilterViewType.TYPE_INPUT_INTERVAL) {
                tagDataBean.setAgeMin(srcDataBean.getAgeMin());
                tagDataBean.setAgeMax(srcDataBean.getAgeMax());
            }
            List<DataBean.Data> tagList = tagDataBean.getList();
            List<DataBean.Data> srcList = srcDataBean.getList();
            int size_j = tagList.size();
            for (int j = 0; j < size_j; j++) {
                tagList.get(j).setSelected(srcList.get(j).isSelected());
            }
        }
    }

    /**
     * One filter row; filterType decides which fields matter: list and isSingle for grid, timeOne
     * and timeTwo for time, inputContent for input, ageMin and ageMax for interval. Grid is the
     * default.
     */
    public final static class DataBean {
        private String title;
        private String timeOne;
        private String timeTwo;
        private String inputContent;
        private List<Data> list;
        private int filterType = FilterViewType.TYPE_GRID;
        private boolean isSingle;
        private String ageMin;
        private String ageMax;

        public DataBean() {
        }

        public String getAgeMin() {
            return ageMin;
        }

        public void setAgeMin(String ageMin) {
            this.ageMin = ageMin;
        }

        public String getAgeMax() {
            return ageMax;
        }

        public void setAgeMax(String ageMax) {
            this.ageMax = ageMax;
        }

        public String getTimeOne() {
            return timeOne;
        }

        public void setTimeOne(String timeOne) {
            this.timeOne = timeOne;
        }

        public String getTimeTwo() {
            return timeTwo;
        }

        public void setTimeTwo(String timeTwo) {
            this.timeTwo = timeTwo;
        }

        public String getInputContent() {
            return inputContent;
        }

        public void setInputContent(String inputContent) {
            this.inputContent = inputContent;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getFilterType() {
            return filterType;
        }

        public void setFilterType(@IntRange(from = 0, to = 3) int filterType) {
            this.filterType = filterType;
        }

        public List<Data> getList() {
            return list;
        }

        public void setList(List<Data> list) {
            this.list = list;
            // The result is unused; the call's only effect is to throw at once if list is null.
            list.size();
        }

        public boolean isSingle() {
            return isSingle;
        }

        public void setSingle(boolean single) {
            isSingle = single;
        }

        /**
         * An option cell: name is displayed and the selected flag is toggled by the grid; id and
         * the T payload ride along for callers and are not read by this adapter.
         */
        public final static class Data<T> {
            private String name;
            private String id;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            private boolean isSelected;
            private T t;

            public boolean isSelected() {
                return isSelected;
            }

            public void setSelected(boolean selected) {
                isSelected = selected;
            }

            public T getT() {
                return t;
            }

            public void setT(T t) {
                this.t = t;
            }
        }
    }

    /**
     * Values returned by getItemViewType, matching the 0..3 range declared on setFilterType.
     */
    public final static class FilterViewType {
        public static final int TYPE_GRID = 0;
        public static final int TYPE_TIME = 1;
        public static final int TYPE_INPUT = 2;
        public static final int TYPE_INPUT_INTERVAL = 3;
    }
}
