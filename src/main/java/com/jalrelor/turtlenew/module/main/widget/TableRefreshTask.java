/*
 * Runnable posted by TableView's constructor that starts the chart's reveal animation.
 */
package com.jalrelor.turtlenew.module.main.widget;

class TableRefreshTask implements Runnable {
  final TableView tableView;

  TableRefreshTask(TableView tableView) {
    this.tableView = tableView;
  }

  @Override
  public void run() {
    tableView.startAnimation();
  }
}
