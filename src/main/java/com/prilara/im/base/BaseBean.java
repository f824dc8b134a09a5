package com.prilara.im.base;

import java.io.Serializable;

/**
 * Base of the kit's beans, which are passed between screens as Serializable extras.
 */
public class BaseBean implements Serializable {
}
