/*
 * Runtime field annotation that makes Saripaar check the field with NoMonetaryValueRule. The
 * message defaults to empty and messageResId and sequence default to -1.
 */
package com.norvavik.amedigital.ui.validations;

import com.mobsandgeeks.saripaar.annotation.ValidateUsing;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
@ValidateUsing(NoMonetaryValueRule.class)
public @interface NoMonetaryValue {

    String message() default "";

    int messageResId() default -1;

    int sequence() default -1;
}
