package com.instacart.enterprise.dependencies;

public final class R {

  private R() {
  }
}
