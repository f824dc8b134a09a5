/*
 * Shows a bottom-sheet dialog with three wheels (365 days starting today, hours 00 to 23, and
 * minutes in 15-minute steps) and reports the choice through OnDateTimeSelectedListener. Confirm
 * turns the three wheel positions into a Date counted from the moment of the click, and cancel
 * goes through dismissAndCancel. After show(), a delayed post moves the hour and minute wheels
 * near the current time through selectInitialTime.
 */
package app.ui;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.prilara.im.kit.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DateTimePicker {
    public interface OnDateTimeSelectedListener {
        void onDateTimeSelected(Date selectedDateTime);

        void onCancel();
    }

    public static void showDateTimePicker(Context context, OnDateTimeSelectedListener listener) {
        // With no listener, no dialog is shown at all.
        if (listener == null) return;
        //视图
        BottomSheetDialog dialog = new BottomSheetDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.date_time_picker, null);
        WheelPicker datePicker = view.findViewById(R.id.date_picker);
        List<String> dataList1 = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date()); // 设置当前日期
        // Calendar months are zero-based, hence the +1, and item i is today plus i days. Adding
        // days keeps the time of day, so the hour and minute read from this calendar after the
        // loop are still the current ones.
        for (int i = 0; i < 365; i++) {
            dataList1.add(context.getString(R.string.month_day_format, (calendar.get(Calendar.MONTH) + 1), calendar.get(Calendar.DAY_OF_MONTH)));
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }
        datePicker.setData(dataList1);
        // 小时选择器的初始化
        WheelPicker hourPicker = view.findViewById(R.id.hour_picker);
        List<String> dataList2 = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            dataList2.add(String.format("%02d", i)); // 格式化小时显示
        }
        hourPicker.setData(dataList2);
        WheelPicker minutePicker = view.findViewById(R.id.minute_picker);
        List<String> dataList3 = new ArrayList<>();
        // 添加分钟，步长为15分钟
        dataList3.add("00");
        dataList3.add("15");
        dataList3.add("30");
        dataList3.add("45");
        minutePicker.setData(dataList3);
        // 获取确定和取消按钮的引用
        TextView btnConfirm = view.findViewById(R.id.confirm);
        TextView btnCancel = view.findViewById(R.id.cancel);
        // 处理确定按钮的点击事件
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Positions map straight to values because the lists were built in order: the hour
                // index is the hour, and the minute index times 15 is the minute.
                int dateIndex = datePicker.getCurrentItemPosition();
                int hourIndex = hourPicker.getCurrentItemPosition();
                int minIndex = minutePicker.getCurrentItemPosition();
                // 解析用户选择的日期时间并转换为 Date 对象
                Calendar chosenCalendar = Calendar.getInstance();
                // The day offset is added to the click time, so date index 2 with hour index 9 and
                // minute index 3 yields two days after the click at 09:45:00.
                chosenCalendar.setTime(new Date()); // 从当前日期开始
                chosenCalendar.add(Calendar.DAY_OF_YEAR, dateIndex); // 根据日期索引调整日期
                chosenCalendar.set(Calendar.HOUR_OF_DAY, hourIndex); // 设置小时
                chosenCalendar.set(Calendar.MINUTE, minIndex * 15); // 设置分钟，索引乘以步长
                chosenCalendar.set(Calendar.SECOND, 0); // 设置秒为0
                Date selectedDate = chosenCalendar.getTime();
                listener.onDateTimeSelected(selectedDate);
                dialog.hide();
            }
        });
        btnCancel.setOnClickListener(v -> dismissAndCancel(dialog, listener, v));
        dialog.setContentView(view);
        dialog.show();
        // 延迟滚动到当前时间
        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        int currentMinute = calendar.get(Calendar.MINUTE);
            // new Handler() binds to the calling thread's Looper, so showDateTimePicker must be
            // called on a thread with a Looper, such as the main thread.
            new Handler().postDelayed(() ->
                selectInitialTime(hourPicker, currentHour, minutePicker, currentMinute), 100);

    }

    public static void selectInitialTime(WheelPicker hourPicker, int currentHour, WheelPicker minutePicker, int currentMinute) {
        hourPicker.setSelectedItemPosition(currentHour);
        // Picks the next quarter. Minute 20 gives 20/15+1 = 2, the "30" item, and minute 50 gives
        // (3+1) % 4 = 0, the "00" item.
        minutePicker.setSelectedItemPosition((currentMinute / 15 + 1) % 4);
    }

    public static void dismissAndCancel(BottomSheetDialog dialog, OnDateTimeSelectedListener listener, View v) {
        dialog.hide();
        listener.onCancel();
    }
}
