/*
 * Only a missing service or tag is checked, with IllegalStateException, while the library's
 * validator throws ValidationException and checks more.
 */
package com.firebase.jobdispatcher;

/**
 * Stand-in for firebase-jobdispatcher's Job and its Builder, with the setters that are called.
 * Lifetime, constraints and retry strategy are taken but not enforced on this host.
 */
public class Job {
    final Class<? extends JobService> service;
    final String tag;
    final Trigger trigger;
    final boolean recurring;
    final boolean replaceCurrent;

    private Job(Builder b) {
        service = b.service;
        tag = b.tag;
        trigger = b.trigger;
        recurring = b.recurring;
        replaceCurrent = b.replaceCurrent;
    }

    public static class Builder {
        private Class<? extends JobService> service;
        private String tag;
        private Trigger trigger = Trigger.executionWindow(0, 0);
        private boolean recurring;
        private boolean replaceCurrent;
        private int lifetime;
        private int[] constraints = new int[0];
        private RetryStrategy retryStrategy = RetryStrategy.DEFAULT_EXPONENTIAL;

        Builder() {
        }

        public Builder setService(Class<? extends JobService> service) {
            this.service = service;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setTrigger(Trigger trigger) {
            this.trigger = trigger;
            return this;
        }

        public Builder setRecurring(boolean recurring) {
            this.recurring = recurring;
            return this;
        }

        public Builder setReplaceCurrent(boolean replaceCurrent) {
            this.replaceCurrent = replaceCurrent;
            return this;
        }

        public Builder setLifetime(int lifetime) {
            this.lifetime = lifetime;
            return this;
        }

        public Builder setConstraints(int... constraints) {
            this.constraints = constraints;
            return this;
        }

        public Builder setRetryStrategy(RetryStrategy retryStrategy) {
            this.retryStrategy = retryStrategy;
            return this;
        }

        public Job build() {
            if (service == null || tag == null) throw new IllegalStateException("a job needs a service and a tag");
            return new Job(this);
        }
    }
}
