/*
 * Injects a CalendarEventTicketQrCodeDetailActivity's dependencies; the nested Builder, an
 * AndroidInjector.Factory, creates the injector from each activity instance it receives.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.ingresse.calendar.qrcodedetail.CalendarEventTicketQrCodeDetailActivity;
import dagger.android.AndroidInjector;

public interface CalendarEventTicketQrCodeDetailActivityInjector extends AndroidInjector<CalendarEventTicketQrCodeDetailActivity> {
    interface Builder extends AndroidInjector.Factory<CalendarEventTicketQrCodeDetailActivity> {
    }
}
