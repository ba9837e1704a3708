package app.ui.handlers

/** Marks the activity that hosts MainFragment; MainFragment keeps it while attached. */
interface AdCallback
