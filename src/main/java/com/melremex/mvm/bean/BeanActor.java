package com.melremex.mvm.bean;

import java.io.Serializable;

public class BeanActor implements Serializable {
}
