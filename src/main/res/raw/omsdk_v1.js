/* Placeholder for the Open Measurement service script, used only when the script cannot be fetched. */
(function () {})();
