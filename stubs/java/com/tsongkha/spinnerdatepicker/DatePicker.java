// Stand-in for SpinnerDatePicker's DatePicker view (com.github.drawers:SpinnerDatePicker, not served by Maven
// Central): day, month and year spinners (the day one can be hidden), kept between a minimum and a maximum date.
package com.tsongkha.spinnerdatepicker;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.DateFormatSymbols;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

public class DatePicker extends LinearLayout implements NumberPicker.OnValueChangeListener {
    private final NumberPicker daySpinner;
    private final NumberPicker monthSpinner;
    private final NumberPicker yearSpinner;
    private final String[] monthNames;
    private final Calendar current = Calendar.getInstance();
    private Calendar minDate;
    private Calendar maxDate;
    private Runnable onDateChanged;

    DatePicker(Context context, boolean showDaySpinner) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        daySpinner = addSpinner(context);
        monthSpinner = addSpinner(context);
        yearSpinner = addSpinner(context);
        daySpinner.setVisibility(showDaySpinner ? VISIBLE : GONE);
        monthNames = Arrays.copyOf(new DateFormatSymbols(new Locale("pt", "BR")).getShortMonths(), 12);
    }

    private NumberPicker addSpinner(Context context) {
        NumberPicker spinner = new NumberPicker(context);
        spinner.setOnValueChangedListener(this);
        addView(spinner, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return spinner;
    }

    void init(Calendar date, Calendar minDate, Calendar maxDate, Runnable onDateChanged) {
        this.minDate = minDate;
        this.maxDate = maxDate;
        this.onDateChanged = onDateChanged;
        current.setTimeInMillis(date.getTimeInMillis());
        update();
    }

    public int getYear() {
        return current.get(Calendar.YEAR);
    }

    public int getMonth() {
        return current.get(Calendar.MONTH);
    }

    public int getDayOfMonth() {
        return current.get(Calendar.DAY_OF_MONTH);
    }

    long getTimeInMillis() {
        return current.getTimeInMillis();
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldValue, int newValue) {
        Calendar chosen = Calendar.getInstance();
        chosen.clear();
        chosen.set(yearSpinner.getValue(), monthSpinner.getValue(), 1);
        chosen.set(Calendar.DAY_OF_MONTH, Math.min(daySpinner.getValue(), chosen.getActualMaximum(Calendar.DAY_OF_MONTH)));
        current.setTimeInMillis(chosen.getTimeInMillis());
        update();
        if (onDateChanged != null) {
            onDateChanged.run();
        }
    }

    /** Clamps the date between the bounds, then sets each spinner's range and value from it. */
    private void update() {
        if (current.before(minDate)) {
            current.setTimeInMillis(minDate.getTimeInMillis());
        }
        if (current.after(maxDate)) {
            current.setTimeInMillis(maxDate.getTimeInMillis());
        }
        int year = getYear();
        int month = getMonth();
        yearSpinner.setMinValue(minDate.get(Calendar.YEAR));
        yearSpinner.setMaxValue(maxDate.get(Calendar.YEAR));
        yearSpinner.setValue(year);

        boolean minYear = year == minDate.get(Calendar.YEAR);
        boolean maxYear = year == maxDate.get(Calendar.YEAR);
        int firstMonth = minYear ? minDate.get(Calendar.MONTH) : 0;
        int lastMonth = maxYear ? maxDate.get(Calendar.MONTH) : 11;
        monthSpinner.setDisplayedValues(null);
        monthSpinner.setMinValue(firstMonth);
        monthSpinner.setMaxValue(lastMonth);
        monthSpinner.setDisplayedValues(Arrays.copyOfRange(monthNames, firstMonth, lastMonth + 1));
        monthSpinner.setValue(month);

        boolean minMonth = minYear && month == minDate.get(Calendar.MONTH);
        boolean maxMonth = maxYear && month == maxDate.get(Calendar.MONTH);
        daySpinner.setMinValue(minMonth ? minDate.get(Calendar.DAY_OF_MONTH) : 1);
        daySpinner.setMaxValue(maxMonth ? maxDate.get(Calendar.DAY_OF_MONTH) : current.getActualMaximum(Calendar.DAY_OF_MONTH));
        daySpinner.setValue(getDayOfMonth());
    }
}
