/*
 * Serves two lists from one ScheduleListActivity. With mode 0 it renders the month grid from
 * activity.days, and with any other mode it renders the chosen day's schedules from
 * activity.events. getItemViewType and getViewTypeCount split each mode into layouts, so a
 * recycled view is only handed back for the same type. That lets getView inflate a layout only
 * when convertView is null and then rebind it. Child views are looked up through
 * AppUtils.findViewCached.
 */
package com.ixrirel.elvshi.ui.activity.schedule;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.ui.activity.schedule.pojo.Day;
import com.ixrirel.elvshi.ui.activity.schedule.pojo.Schedule;

import app.util.AppUtils;

public final class ScheduleListAdapter extends BaseAdapter {

    public final ScheduleListActivity activity;
    /**
     * 0 selects the day grid and any other value the event list; every method switches on it.
     */
    public final int mode;

    public ScheduleListAdapter(ScheduleListActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final int getCount() {
        switch (mode) {
            case 0:
                return this.activity.days.size();
            default:
                // events is null when the chosen day has no schedules, so a null list counts as
                // zero rows.
                return this.activity.events == null ? 0 : this.activity.events.size();
        }
    }

    @Override
    public final Object getItem(int position) {
        switch (mode) {
            case 0:
                return this.activity.days.get(position);
            default:
                return this.activity.events.get(position);
        }
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    @Override
    public final int getItemViewType(int position) {
        switch (mode) {
            case 0: {
                Day date = this.activity.days.get(position);
                // Day types work as follows: 0 is a filler cell with day 0, 1 has compare below
                // zero, 2 has week from 2 through 6, and 3 covers the rest, so week 1 or 7 lands
                // in type 3.
                if (date.day == 0) {
                    return 0;
                } else {
                    if (date.compare < 0) {
                        return 1;
                    } else {
                        if (date.week > 1 && date.week < 7)
                            return 2;
                        else
                            return 3;
                    }
                }
            }
            default: {
                Schedule schedule = (Schedule) getItem(position);
                // Event types are 0 for schedules with CalendarId 0; otherwise 1 when AllDay is 0
                // and 2 for any other AllDay value.
                if (schedule.CalendarId == 0L)
                    return 0;
                else
                    return schedule.AllDay == 0 ? 1 : 2;
            }
        }
    }

    @Override
    public final int getViewTypeCount() {
        switch (mode) {
            case 0:
                // Must exceed every type returned above: mode 0 returns 0 to 3, and other modes
                // return 0 to 2.
                return 4;
            default:
                return 3;
        }
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        switch (mode) {
            case 0: {
                int type = getItemViewType(position);
                Day date = this.activity.days.get(position);
                switch (type) {
                    case 1:
                        if (convertView == null)
                            convertView = View.inflate(this.activity, R.layout.item_schedule_list1, null);
                        break;
                    case 2:
                        if (convertView == null)
                            convertView = View.inflate(this.activity, R.layout.item_schedule_list2, null);
                        break;
                    case 3:
                        if (convertView == null)
                            convertView = View.inflate(this.activity, R.layout.item_schedule_list3, null);
                        break;
                    case 0:
                    default:
                        if (convertView == null) {
                            // Filler cells get a plain white View with no children, which is why
                            // the binding below skips type 0.
                            convertView = new View(this.activity);
                            convertView.setBackgroundResource(R.color.common_color_white);
                        }
                        break;
                }

                if (type == 1 || type == 2 || type == 3) {
                    TextView text1 = (TextView) AppUtils.findViewCached(convertView, R.id.text1);
                    TextView text2 = (TextView) AppUtils.findViewCached(convertView, R.id.text2);
                    ImageView icon = (ImageView) AppUtils.findViewCached(convertView, R.id.icon);

                    // Concatenating with an empty string turns the day number into text; passing
                    // the int itself would be read as a resource id.
                    text1.setText("" + date.day);
                    text2.setText(date.luli);
                    // Days with no schedules keep events null, because ScheduleLoadListener resets
                    // them that way, so the marker icon is hidden.
                    icon.setVisibility(date.events == null ? View.GONE : View.VISIBLE);
                }

                return convertView;
            }
            default: {
                Schedule item = (Schedule) getItem(position);
                int type = getItemViewType(position);

                switch (type) {
                    case 0:
                        if (convertView == null)
                            convertView = View.inflate(this.activity, R.layout.item_schedule_list6, null);

                        ImageView icon = (ImageView) AppUtils.findViewCached(convertView, R.id.icon);
                        TextView text1 = (TextView) AppUtils.findViewCached(convertView, R.id.text1);
                        TextView text2 = (TextView) AppUtils.findViewCached(convertView, R.id.text2);
                        TextView text3 = (TextView) AppUtils.findViewCached(convertView, R.id.text3);
                        TextView text4 = (TextView) AppUtils.findViewCached(convertView, R.id.text4);

                        // Characters 11 to 15 of a yyyy-MM-dd HH:mm:ss string are the HH:mm part;
                        // a time shorter than 16 characters throws
                        // StringIndexOutOfBoundsException.
                        text1.setText(item.BegTime.substring(11, 16));
                        text2.setText(item.EndTime.substring(11, 16));
                        text3.setText(item.Title);
                        text4.setText(item.Des);
                        // V1 picks the icon: "1" and "2" get their own images, and any other
                        // value, including null, gets the collaborative one.
                        if ("1".equals(item.V1)) {
                            icon.setImageResource(R.mipmap.private_schedule); // 私人日程
                        } else if ("2".equals(item.V1)) {
                            icon.setImageResource(R.mipmap.public_schedules); // 公共日程
                        } else {
                            icon.setImageResource(R.mipmap.collaborative_schedule);
                        }

                        break;
                    case 2: {
                        if (convertView == null)
                            convertView = View.inflate(this.activity, R.layout.item_schedule_list8, null);

                        TextView text3_1 = (TextView) AppUtils.findViewCached(convertView, R.id.text3);
                        text3_1.setText(item.Title);
                        // The mask keeps the RGB bits and ANDs the alpha byte with 0x33, so an
                        // opaque 0xFF3366CC becomes the translucent 0x333366CC.
                        convertView.setBackgroundColor(item.displayColor&0x33ffffff);
                    }
                    break;
                    case 1: {
                        if (convertView == null)
                            convertView = View.inflate(this.activity, R.layout.item_schedule_list7, null);

                        TextView text1_1 = (TextView) AppUtils.findViewCached(convertView, R.id.text1);
                        TextView text2_1 = (TextView) AppUtils.findViewCached(convertView, R.id.text2);
                        TextView text3_1 = (TextView) AppUtils.findViewCached(convertView, R.id.text3);

                        text1_1.setText(item.BegTime.substring(11, 16));
                        text2_1.setText(item.EndTime.substring(11, 16));
                        text3_1.setText(item.Title);
                        convertView.setBackgroundColor(item.displayColor&0x33ffffff);
                    }
                    break;
                    default:
                        break;
                }

                return convertView;
            }
        }
    }
}
