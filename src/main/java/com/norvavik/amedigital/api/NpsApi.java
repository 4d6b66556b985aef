package com.norvavik.amedigital.api;

import com.norvavik.amedigital.model.NPS;

/**
 * isNpsEnabled returns a plain boolean, while fetchNpsAnswered returns a wrapped Boolean.
 */
public interface NpsApi {

    g.b.b_2 sendNps(NPS nps);

    boolean isNpsEnabled();

    g.b.p<Boolean> fetchNpsAnswered();
}
