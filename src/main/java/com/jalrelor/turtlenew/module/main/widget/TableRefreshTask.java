package com.jalrelor.turtlenew.module.main.widget;

class TableRefreshTask implements Runnable {
  final TableView mTableView;

  TableRefreshTask(TableView mTableView) {
    this.mTableView = mTableView;
  }

  @Override
  public void run() {
    // Posted from the TableView constructor; running it starts the one-second reveal.
    mTableView.startAnimation();
  }
}
