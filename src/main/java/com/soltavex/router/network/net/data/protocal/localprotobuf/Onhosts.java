/*
 * Defines six protobuf message types (hostInfo, hostLists, DevicMarks, DeviceMarkList,
 * StaticIpInfo, DelOffDevice), each as an immutable message class, a mutable Builder, a shared
 * read-only OrBuilder interface and a static PARSER. Bytes go through parseFrom to PARSER and on
 * to a private constructor that reads tags into fields and presence bits. writeTo and
 * getSerializedSize emit the set fields back in field-number order. A Builder copies its fields
 * and translated presence bits into a new message in buildPartial. The two static blocks at the
 * end must run in order: the first builds the file descriptor, the second binds each type's
 * descriptor and reflection table.
 */
package com.soltavex.router.network.net.data.protocal.localprotobuf;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

/**
 * Static container: every message type, its parser and the shared descriptor tables are nested
 * types or static members, so no state here belongs to an instance of Onhosts itself.
 */
public final class Onhosts {

    /**
     * Private so the container is never instantiated; everything is reached through static
     * members.
     */
    private Onhosts() {
    }

    /**
     * Read-only contract met by both DelOffDevice and DelOffDevice.Builder, so code that only
     * reads the timestamp can accept a finished message or one still being built.
     */
    public interface DelOffDeviceOrBuilder extends MessageOrBuilder {

        /**
         * {@code optional uint64 timestamp = 1;}
         */
        boolean hasTimestamp();

        /**
         * {@code optional uint64 timestamp = 1;}
         */
        long getTimestamp();
    }

    /**
     * Protobuf type {@code DelOffDevice}
     */
    public static final class DelOffDevice extends
            GeneratedMessage implements DelOffDeviceOrBuilder {

        /**
         * Field number of timestamp. Combined with varint wire type 0 it gives the tag matched by
         * the parse loop: (1 << 3) | 0 = 8.
         */
        public static final int TIMESTAMP_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0L;

        /**
         * Shared empty instance with every presence bit clear and timestamp 0. getDefaultInstance
         * returns it, and Builder.mergeFrom compares against it by identity to skip a merge that
         * would change nothing.
         */
        private static final DelOffDevice defaultInstance;

        static {
            // Built through the noInit constructor, which takes no builder and no input, and then
            // given field defaults by initFields. Both steps finish during class initialization,
            // before any caller can reach getDefaultInstance.
            defaultInstance = new DelOffDevice(true);
            defaultInstance.initFields();
        }

        /**
         * Records whose tags this type does not recognise. They are kept so that writeTo emits
         * them again and a parse-then-write round trip loses nothing.
         */
        private final UnknownFieldSet unknownFields;
        /**
         * Presence bits, where 0x1 means timestamp was set by parsing or building. getTimestamp
         * returns 0 when the bit is clear, so only hasTimestamp can tell an explicit 0 from a
         * missing field.
         */
        private int bitField0_;
        private long timestamp_;
        /**
         * Cache for isInitialized: -1 means not yet computed, 0 means false, 1 means true. Caching
         * is sound because a message never changes after construction.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * Cache for getSerializedSize, where -1 means not yet computed. writeTo fills it before
         * writing.
         */
        private int memoizedSerializedSize = -1;

        // Use DelOffDevice.newBuilder() to construct.
        private DelOffDevice(GeneratedMessage.Builder<?> builder) {
            // The superclass takes what it needs from the builder, and the builder's unknown
            // fields then become this message's own.
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        private DelOffDevice(boolean noInit) {
            // Used only for the default instance. With no builder and no input, unknown fields
            // start as the shared empty set.
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        /**
         * Reads one message from the stream up to its end. Each known tag sets one field and its
         * presence bit, and everything else is collected into the unknown-field set.
         */
        private DelOffDevice(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Sets defaults before reading, so any field absent from the input keeps its default
            // value.
            initFields();
            // Collects unrecognised records locally. It becomes the message's final unknown-field
            // set only in the finally block.
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // readTag returns 0 at the end of the input or of the current length limit,
                    // and case 0 then ends the loop.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Java matches case labels by value, so placing default ahead of case 8
                        // changes nothing. parseUnknownField stores the record and returns false
                        // on an end-group tag, which also stops the loop.
                        default: {
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Tag 8 carries field 1 as a varint. If the field appears more than once
                        // in the input, the last value wins because each read overwrites
                        // timestamp_.
                        case 8: {
                            bitField0_ |= 0x00000001;
                            // uint64 is held in a signed long. Values above Long.MAX_VALUE come
                            // back negative; for example 2^64 - 1 reads as -1.
                            timestamp_ = input.readUInt64();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches this half-built message to the exception, so a caller such as
                // Builder.mergeFrom can still keep the fields read before the failure.
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                // Other I/O failures are rewrapped, so callers only ever see
                // InvalidProtocolBufferException, again carrying the partial message.
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure alike, so a partial message handed out through
                // the exception still has a usable unknown-field set.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            // Reads the static table at the end of Onhosts. Calling this therefore forces the
            // outer class's static blocks to run first.
            return Onhosts.internal_static_DelOffDevice_descriptor;
        }

        /**
         * Every parseFrom overload hands its input to PARSER. AbstractParser's parseFrom also
         * checks isInitialized after parsing and throws when required fields are missing; for this
         * type that check always passes.
         */
        public static DelOffDevice parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static DelOffDevice parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * The whole array is taken as one message. If two encoded messages are concatenated, they
         * merge into one, and the later timestamp wins.
         */
        public static DelOffDevice parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static DelOffDevice parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Reads the stream to its end; every byte up to end of stream is treated as part of this
         * one message.
         */
        public static DelOffDevice parseFrom(InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static DelOffDevice parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * First reads a varint length and then exactly that many bytes, so several messages can
         * follow each other on one stream. At a clean end of stream it returns null rather than
         * throwing.
         */
        public static DelOffDevice parseDelimitedFrom(InputStream input)
                throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static DelOffDevice parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        /**
         * Reads from the stream's current position up to its end or its current limit.
         */
        public static DelOffDevice parseFrom(CodedInputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static DelOffDevice parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Returns the same object on every call; all of its has-methods report false.
         */
        public static DelOffDevice getDefaultInstance() {
            return defaultInstance;
        }

        /**
         * Starts a builder with every field unset and no parent.
         */
        public static Builder newBuilder() {
            return Builder.create();
        }

        public static Builder newBuilder(DelOffDevice prototype) {
            // Copies the prototype's set fields into a fresh builder. Passing the default instance
            // yields an empty builder, because of the identity check in mergeFrom.
            return newBuilder().mergeFrom(prototype);
        }

        /**
         * Reflection table for this type. ensureFieldAccessorsInitialized binds the field names
         * listed in the outer static block to this class's and Builder's methods on first use.
         */
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return internal_static_DelOffDevice_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            DelOffDevice.class, Builder.class);
        }

        /**
         * Java serialization writes the object returned by the superclass in place of this one,
         * rather than writing these fields directly.
         */
        @Override
        protected Object writeReplace()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Used when this message sits inside a parent builder. The new builder reports its changes
         * to that parent through onChanged.
         */
        @Override
        protected Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            return new Builder(parent);
        }

        /**
         * Returns a builder preloaded with this message's set fields. Changing the builder never
         * affects this immutable message.
         */
        public Builder toBuilder() {
            return newBuilder(this);
        }

        public DelOffDevice getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Either the set collected by the parse constructor, the one taken from the builder, or
         * the empty set for the default instance.
         */
        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        /**
         * Sets field defaults for the parse constructor and the default instance. Presence bits
         * are left untouched, so fields set here still read as absent.
         */
        private void initFields() {
            timestamp_ = 0L;
        }

        /**
         * This type has no required fields, so once the cache has been checked the answer is
         * always true.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Fills the size cache before writing. This type has no nested messages, so the value
            // is not otherwise used here.
            getSerializedSize();
            // Only a set field is written. A cleared timestamp is left out, while an explicit 0 is
            // still written because its bit is set.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeUInt64(1, timestamp_);
            }
            // Unknown fields are written after the known ones, so re-serialising a parsed message
            // keeps them, though their position among the bytes may change.
            getUnknownFields().writeTo(output);
        }

        /**
         * Sums the tag and varint bytes of each set field plus the unknown fields. For example,
         * timestamp 300 takes 1 tag byte and 2 varint bytes, giving a total of 3.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream.computeUInt64Size(1, timestamp_);
            }
            size += getUnknownFields().getSerializedSize();
            // Stored for later calls; the value cannot go stale because the message is immutable.
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * {@code optional uint64 timestamp = 1;}
         */
        public boolean hasTimestamp() {
            // Tests the bit rather than the value, so a timestamp parsed as 0 still reports true.
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * {@code optional uint64 timestamp = 1;}
         */
        public long getTimestamp() {
            // Returns 0 when unset, the default from initFields.
            return timestamp_;
        }

        /**
         * Lets generic code reach this type's parser without naming the class.
         */
        public Parser<DelOffDevice> getParserForType() {
            return PARSER;
        }

        /**
         * Protobuf type {@code DelOffDevice}
         */
        public static final class Builder extends
                GeneratedMessage.Builder<Builder> implements DelOffDeviceOrBuilder {

            public static final Descriptors.Descriptor
            getDescriptor() {
                // Same descriptor object that the message class returns, taken from the outer
                // static table.
                return Onhosts.internal_static_DelOffDevice_descriptor;
            }

            /**
             * Top-level builder with no parent, so changes are not reported anywhere.
             */
            private Builder() {
                maybeForceBuilderInitialization();
            }

            /**
             * Child builder: each onChanged call notifies the given parent that the nested value
             * is dirty.
             */
            private Builder(BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private static Builder create() {
                return new Builder();
            }

            /**
             * Would create nested field builders eagerly when the library flag is on. This type
             * has no message fields, so the branch is empty.
             */
            private void maybeForceBuilderInitialization() {
                if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
                }
            }

            /**
             * Same reflection table as the message class, which lets reflective get and set calls
             * operate on the builder.
             */
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return internal_static_DelOffDevice_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                DelOffDevice.class, Builder.class);
            }

            /**
             * The superclass clears unknown fields first; then timestamp and its presence bit are
             * reset, leaving bitField0_ at 0.
             */
            public Builder clear() {
                super.clear();
                timestamp_ = 0L;
                bitField0_ = (bitField0_ & ~0x00000001);
                return this;
            }

            /**
             * Copies through buildPartial, so it never throws for missing required fields.
             */
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public Descriptors.Descriptor
            getDescriptorForType() {
                return Onhosts.internal_static_DelOffDevice_descriptor;
            }

            public DelOffDevice getDefaultInstanceForType() {
                // Same shared empty instance as the message class's getDefaultInstance.
                return DelOffDevice.getDefaultInstance();
            }

            /**
             * buildPartial followed by the required-field check. For this type the check always
             * passes, so build and buildPartial behave the same.
             */
            public DelOffDevice build() {
                DelOffDevice result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies field values into a new message and rebuilds the message's presence bits from
             * this builder's bits. The value is copied even when unset; the clear bit keeps it
             * from being written.
             */
            public DelOffDevice buildPartial() {
                DelOffDevice result = new DelOffDevice(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                // Copied unconditionally; when the bit is clear this is the default 0, or a
                // leftover value that the clear bit hides.
                result.timestamp_ = timestamp_;
                result.bitField0_ = to_bitField0_;
                // When a parent exists, marks this builder clean so that its next change notifies
                // the parent again.
                onBuilt();
                return result;
            }

            /**
             * A DelOffDevice takes the typed path below. Any other Message is merged field by
             * field through reflection in the superclass.
             */
            public Builder mergeFrom(Message other) {
                if (other instanceof DelOffDevice) {
                    return mergeFrom((DelOffDevice) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(DelOffDevice other) {
                // Merging the shared default instance would change nothing, so the method returns
                // at once.
                if (other == DelOffDevice.getDefaultInstance()) return this;
                // A set timestamp in other overwrites this builder's value; an unset one leaves it
                // alone.
                if (other.hasTimestamp()) {
                    setTimestamp(other.getTimestamp());
                }
                // Unknown fields from other are added to this builder's set rather than replacing
                // it.
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            /**
             * No required fields, so the builder is always ready to build.
             */
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Parses the stream without the required-field check and merges the result into this
             * builder, keeping this builder's fields where the input does not set them.
             */
            public Builder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                DelOffDevice parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // On a parse error, the fields already read are taken from the exception. The
                    // finally block merges them before the error is rethrown.
                    parsedMessage = (DelOffDevice) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    // Null only when the failure came before any message object existed, for
                    // example when the exception carries no unfinished message.
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Builder presence bits, laid out like the message's: 0x1 stands for timestamp.
             */
            private int bitField0_;

            private long timestamp_;

            /**
             * {@code optional uint64 timestamp = 1;}
             */
            public boolean hasTimestamp() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            /**
             * {@code optional uint64 timestamp = 1;}
             */
            public long getTimestamp() {
                return timestamp_;
            }

            /**
             * {@code optional uint64 timestamp = 1;}
             */
            public Builder setTimestamp(long value) {
                // Sets the bit before storing the value, so hasTimestamp is true even for 0.
                // onChanged then tells any parent builder.
                bitField0_ |= 0x00000001;
                timestamp_ = value;
                onChanged();
                return this;
            }

            /**
             * {@code optional uint64 timestamp = 1;}
             */
            public Builder clearTimestamp() {
                // Clears the bit and restores the default 0, so the next build leaves the field
                // out of the output.
                bitField0_ = (bitField0_ & ~0x00000001);
                timestamp_ = 0L;
                onChanged();
                return this;
            }
        }

        /**
         * Entry point for every parseFrom. parsePartialFrom builds through the stream constructor,
         * and the required-field check is left to AbstractParser's parseFrom.
         */
        public static Parser<DelOffDevice> PARSER =
                new AbstractParser<DelOffDevice>() {
                    public DelOffDevice parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        // Each call creates a fresh message; the parser itself keeps no state
                        // between calls.
                        return new DelOffDevice(input, extensionRegistry);
                    }
                };
    }

    /**
     * Read view shared by StaticIpInfo and its Builder. Each string field offers both a String
     * getter and a ByteString getter over the same stored value.
     */
    public interface StaticIpInfoOrBuilder extends MessageOrBuilder {

        /**
         * {@code optional string ipaddr = 1;}
         */
        boolean hasIpaddr();

        /**
         * {@code optional string ipaddr = 1;}
         */
        String getIpaddr();

        /**
         * {@code optional string ipaddr = 1;}
         */
        ByteString
        getIpaddrBytes();

        /**
         * {@code optional string ethaddr = 2;}
         */
        boolean hasEthaddr();

        /**
         * {@code optional string ethaddr = 2;}
         */
        String getEthaddr();

        /**
         * {@code optional string ethaddr = 2;}
         */
        ByteString
        getEthaddrBytes();

        /**
         * {@code optional string dhcp_static = 3;}
         */
        boolean hasDhcpStatic();

        /**
         * {@code optional string dhcp_static = 3;}
         */
        String getDhcpStatic();

        /**
         * {@code optional string dhcp_static = 3;}
         */
        ByteString
        getDhcpStaticBytes();

        /**
         * {@code optional uint64 timestamp = 4;}
         */
        boolean hasTimestamp();

        /**
         * {@code optional uint64 timestamp = 4;}
         */
        long getTimestamp();

        /**
         * {@code optional bool enable = 5;}
         */
        boolean hasEnable();

        /**
         * {@code optional bool enable = 5;}
         */
        boolean getEnable();
    }

    /**
     * Protobuf type {@code StaticIpInfo}
     */
    public static final class StaticIpInfo extends
            GeneratedMessage implements StaticIpInfoOrBuilder {

        /**
         * Each tag in the parse loop is the field number shifted left by 3 plus the wire type. For
         * example, field 3 with length-delimited type 2 gives 26.
         */
        public static final int DHCP_STATIC_FIELD_NUMBER = 3;
        public static final int ENABLE_FIELD_NUMBER = 5;
        public static final int ETHADDR_FIELD_NUMBER = 2;
        public static final int IPADDR_FIELD_NUMBER = 1;
        public static final int TIMESTAMP_FIELD_NUMBER = 4;
        private static final long serialVersionUID = 0L;

        /**
         * Empty instance: all five presence bits clear, strings empty, timestamp 0 and enable
         * false.
         */
        private static final StaticIpInfo defaultInstance;

        static {
            // Built the same way as DelOffDevice's default: the noInit constructor first, then
            // initFields.
            defaultInstance = new StaticIpInfo(true);
            defaultInstance.initFields();
        }

        private final UnknownFieldSet unknownFields;
        /**
         * Presence bits: 0x1 ipaddr, 0x2 ethaddr, 0x4 dhcp_static, 0x8 timestamp, 0x10 enable. For
         * example, a message with only ethaddr and enable set holds 0x12.
         */
        private int bitField0_;
        /**
         * Holds either a String or a ByteString. Parsing stores bytes, and each getter converts to
         * the form it needs and caches it; the same applies to ethaddr_ and dhcpStatic_.
         */
        private Object ipaddr_;
        private Object ethaddr_;
        private Object dhcpStatic_;
        private long timestamp_;
        private boolean enable_;
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;

        // Use StaticIpInfo.newBuilder() to construct.
        private StaticIpInfo(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        private StaticIpInfo(boolean noInit) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        /**
         * Same loop shape as DelOffDevice's parse constructor: each known tag sets one field and
         * one presence bit, and any other tag goes to unknownFields.
         */
        private StaticIpInfo(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            initFields();
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Tag 10 is field 1 with wire type 2. The bytes are stored raw, and no
                        // UTF-8 check happens until getIpaddr is called.
                        case 10: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000001;
                            ipaddr_ = bs;
                            break;
                        }
                        // Tag 18 = (2 << 3) | 2; ethaddr is stored raw, just like ipaddr.
                        case 18: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000002;
                            ethaddr_ = bs;
                            break;
                        }
                        // Tag 26 reads field 3 as length-delimited bytes, that is, as a string.
                        // hostInfo's dhcp_static, by contrast, is field 11 and is read as a bool.
                        case 26: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000004;
                            dhcpStatic_ = bs;
                            break;
                        }
                        // Tag 32 = (4 << 3) | 0, a varint. A repeated record overwrites the
                        // earlier value.
                        case 32: {
                            bitField0_ |= 0x00000008;
                            timestamp_ = input.readUInt64();
                            break;
                        }
                        // Tag 40 = (5 << 3) | 0. readBool reads any nonzero varint as true.
                        case 40: {
                            bitField0_ |= 0x00000010;
                            enable_ = input.readBool();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The partial message attached here still carries every presence bit set so far,
                // so a merging builder keeps exactly the fields that were read.
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            // Reads this type's slot in the outer static table, which forces the outer class's
            // static blocks to run before the first use.
            return Onhosts.internal_static_StaticIpInfo_descriptor;
        }

        public static StaticIpInfo parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            // Parsing checks initialization after reading, but no field here is required, so only
            // malformed bytes cause a failure.
            return PARSER.parseFrom(data);
        }

        public static StaticIpInfo parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static StaticIpInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static StaticIpInfo parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static StaticIpInfo parseFrom(InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static StaticIpInfo parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static StaticIpInfo parseDelimitedFrom(InputStream input)
                throws IOException {
            // Length-prefixed read that allows several StaticIpInfo records to share one stream;
            // it returns null at a clean end of stream.
            return PARSER.parseDelimitedFrom(input);
        }

        public static StaticIpInfo parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static StaticIpInfo parseFrom(CodedInputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static StaticIpInfo parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static StaticIpInfo getDefaultInstance() {
            return defaultInstance;
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public static Builder newBuilder(StaticIpInfo prototype) {
            // Copies the prototype's set fields. String fields pass over in whatever form the
            // prototype currently holds, without any decoding.
            return newBuilder().mergeFrom(prototype);
        }

        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return internal_static_StaticIpInfo_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            StaticIpInfo.class, Builder.class);
        }

        @Override
        protected Object writeReplace()
                throws ObjectStreamException {
            // Java serialization stores the object the superclass returns in place of this
            // instance.
            return super.writeReplace();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            // Child builder that notifies the given parent when it changes.
            return new Builder(parent);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        public StaticIpInfo getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        /**
         * String fields start as empty String objects rather than ByteStrings, so getters on the
         * default instance need no conversion.
         */
        private void initFields() {
            ipaddr_ = "";
            ethaddr_ = "";
            dhcpStatic_ = "";
            timestamp_ = 0L;
            enable_ = false;
        }

        /**
         * No required fields, so any parsed or built StaticIpInfo passes this check.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Fills the size cache first. The getXBytes calls below also turn any String fields
            // into cached ByteStrings, the same objects getSerializedSize already measured.
            getSerializedSize();
            // Fields are written in field-number order from 1 to 5, each only when its presence
            // bit is set.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeBytes(1, getIpaddrBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeBytes(2, getEthaddrBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeBytes(3, getDhcpStaticBytes());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeUInt64(4, timestamp_);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                output.writeBool(5, enable_);
            }
            // Unknown records come last, after field 5.
            getUnknownFields().writeTo(output);
        }

        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            // Example: an 11-character ASCII ipaddr adds 1 tag byte, 1 length byte and 11 content
            // bytes, 13 in all. enable adds 2, and timestamp 0 with its bit set adds 2 more, for a
            // total of 17.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeBytesSize(1, getIpaddrBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeBytesSize(2, getEthaddrBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream
                        .computeBytesSize(3, getDhcpStaticBytes());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                // The uint64 size is measured on the long's unsigned value, so a negative long
                // costs 1 tag byte plus a 10-byte varint.
                size += CodedOutputStream
                        .computeUInt64Size(4, timestamp_);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                size += CodedOutputStream
                        .computeBoolSize(5, enable_);
            }
            size += getUnknownFields().getSerializedSize();
            // Cached for later calls, including the one writeTo makes first.
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * {@code optional string ipaddr = 1;}
         */
        public boolean hasIpaddr() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * {@code optional string ipaddr = 1;}
         */
        public String getIpaddr() {
            // If the stored form is still bytes, it decodes them. The String replaces the bytes
            // only when they are valid UTF-8, so malformed input keeps its exact bytes for
            // re-serialising and is decoded again on every call.
            Object ref = ipaddr_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    ipaddr_ = s;
                }
                return s;
            }
        }

        /**
         * {@code optional string ipaddr = 1;}
         */
        public ByteString
        getIpaddrBytes() {
            // The reverse direction: a String is encoded once and the resulting ByteString cached,
            // so writeTo and getSerializedSize read the same bytes.
            Object ref = ipaddr_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                ipaddr_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * {@code optional string ethaddr = 2;}
         */
        public boolean hasEthaddr() {
            // Bit 0x2, following field 2's position in this message's bit layout.
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        /**
         * {@code optional string ethaddr = 2;}
         */
        public String getEthaddr() {
            // Same lazy decode-and-cache as getIpaddr, applied to ethaddr_.
            Object ref = ethaddr_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    ethaddr_ = s;
                }
                return s;
            }
        }

        /**
         * {@code optional string ethaddr = 2;}
         */
        public ByteString
        getEthaddrBytes() {
            // Same encode-and-cache as getIpaddrBytes, applied to ethaddr_.
            Object ref = ethaddr_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                ethaddr_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * {@code optional string dhcp_static = 3;}
         */
        public boolean hasDhcpStatic() {
            // Bit 0x4 stands for field 3.
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        /**
         * {@code optional string dhcp_static = 3;}
         */
        public String getDhcpStatic() {
            // Same lazy decode as the other string getters. An empty dhcp_static with its bit set
            // still reads as present through hasDhcpStatic.
            Object ref = dhcpStatic_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    dhcpStatic_ = s;
                }
                return s;
            }
        }

        /**
         * {@code optional string dhcp_static = 3;}
         */
        public ByteString
        getDhcpStaticBytes() {
            Object ref = dhcpStatic_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                dhcpStatic_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * {@code optional uint64 timestamp = 4;}
         */
        public boolean hasTimestamp() {
            // Bit 0x8, not 0x1. Bits follow field order within each message, so timestamp's bit
            // here differs from the one in DelOffDevice.
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }

        /**
         * {@code optional uint64 timestamp = 4;}
         */
        public long getTimestamp() {
            return timestamp_;
        }

        /**
         * {@code optional bool enable = 5;}
         */
        public boolean hasEnable() {
            // Bit 0x10 stands for field 5. getEnable returns false both when unset and when
            // explicitly false.
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }

        /**
         * {@code optional bool enable = 5;}
         */
        public boolean getEnable() {
            return enable_;
        }

        /**
         * Lets generic code reach this type's parser without naming the class.
         */
        public Parser<StaticIpInfo> getParserForType() {
            return PARSER;
        }

        /**
         * Protobuf type {@code StaticIpInfo}
         */
        public static final class Builder extends
                GeneratedMessage.Builder<Builder> implements StaticIpInfoOrBuilder {

            public static final Descriptors.Descriptor
            getDescriptor() {
                // Same descriptor object as the message class returns.
                return Onhosts.internal_static_StaticIpInfo_descriptor;
            }

            /**
             * Top-level builder; its changes notify no parent.
             */
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private static Builder create() {
                return new Builder();
            }

            /**
             * This type has no message fields, so forcing field builders creates nothing.
             */
            private void maybeForceBuilderInitialization() {
                if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
                }
            }

            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return internal_static_StaticIpInfo_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                StaticIpInfo.class, Builder.class);
            }

            /**
             * The superclass clears unknown fields. Each field is then reset to its default and
             * its bit cleared in turn, leaving bitField0_ at 0.
             */
            public Builder clear() {
                super.clear();
                ipaddr_ = "";
                bitField0_ = (bitField0_ & ~0x00000001);
                ethaddr_ = "";
                bitField0_ = (bitField0_ & ~0x00000002);
                dhcpStatic_ = "";
                bitField0_ = (bitField0_ & ~0x00000004);
                timestamp_ = 0L;
                bitField0_ = (bitField0_ & ~0x00000008);
                enable_ = false;
                bitField0_ = (bitField0_ & ~0x00000010);
                return this;
            }

            public Builder clone() {
                // Goes through buildPartial, so a clone never fails on missing fields and shares
                // the immutable string objects with this builder.
                return create().mergeFrom(buildPartial());
            }

            public Descriptors.Descriptor
            getDescriptorForType() {
                return Onhosts.internal_static_StaticIpInfo_descriptor;
            }

            public StaticIpInfo getDefaultInstanceForType() {
                return StaticIpInfo.getDefaultInstance();
            }

            /**
             * buildPartial plus the required-field check, which always passes for this type.
             */
            public StaticIpInfo build() {
                StaticIpInfo result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * The bit layouts of builder and message match, so each bit is copied one to one.
             * String fields pass across in whatever form, String or ByteString, they hold at that
             * moment.
             */
            public StaticIpInfo buildPartial() {
                StaticIpInfo result = new StaticIpInfo(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.ipaddr_ = ipaddr_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.ethaddr_ = ethaddr_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.dhcpStatic_ = dhcpStatic_;
                if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                    to_bitField0_ |= 0x00000008;
                }
                result.timestamp_ = timestamp_;
                if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
                    to_bitField0_ |= 0x00000010;
                }
                result.enable_ = enable_;
                result.bitField0_ = to_bitField0_;
                // When a parent exists, marks this builder clean so the parent hears about the
                // next change.
                onBuilt();
                return result;
            }

            public Builder mergeFrom(Message other) {
                // A StaticIpInfo takes the typed path below; any other Message goes through the
                // reflective merge in the superclass.
                if (other instanceof StaticIpInfo) {
                    return mergeFrom((StaticIpInfo) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * String fields are copied in raw form, as other.ipaddr_ and similar, rather than
             * through the getters, which avoids decoding. Scalar fields go through their setters.
             */
            public Builder mergeFrom(StaticIpInfo other) {
                // Merging the shared default instance is a no-op, so the method returns at once.
                if (other == StaticIpInfo.getDefaultInstance()) return this;
                if (other.hasIpaddr()) {
                    bitField0_ |= 0x00000001;
                    ipaddr_ = other.ipaddr_;
                    onChanged();
                }
                if (other.hasEthaddr()) {
                    bitField0_ |= 0x00000002;
                    ethaddr_ = other.ethaddr_;
                    onChanged();
                }
                if (other.hasDhcpStatic()) {
                    bitField0_ |= 0x00000004;
                    dhcpStatic_ = other.dhcpStatic_;
                    onChanged();
                }
                if (other.hasTimestamp()) {
                    setTimestamp(other.getTimestamp());
                }
                if (other.hasEnable()) {
                    setEnable(other.getEnable());
                }
                // Unknown fields from other are added to this builder's own set.
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            /**
             * No required fields, so the builder is always ready to build.
             */
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Parses without the required-field check and merges into this builder. On error, the
             * fields read so far are merged before the exception propagates.
             */
            public Builder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                StaticIpInfo parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // Recovers the fields read before the error so the finally block can merge
                    // them.
                    parsedMessage = (StaticIpInfo) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Presence bits with the same layout as the message: 0x1 through 0x10 for fields 1 to
             * 5.
             */
            private int bitField0_;

            /**
             * Starts as an empty String with its bit clear; only a setter or a merge marks it
             * present.
             */
            private Object ipaddr_ = "";

            /**
             * {@code optional string ipaddr = 1;}
             */
            public boolean hasIpaddr() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            /**
             * {@code optional string ipaddr = 1;}
             */
            public String getIpaddr() {
                // Builder-side getter with the same decode-and-cache rule, but testing the
                // non-String case first.
                Object ref = ipaddr_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        ipaddr_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * {@code optional string ipaddr = 1;}
             */
            public ByteString
            getIpaddrBytes() {
                // Encodes a String once and caches the ByteString, so a later buildPartial hands
                // the message bytes that are ready to write.
                Object ref = ipaddr_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    ipaddr_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * {@code optional string ipaddr = 1;}
             */
            public Builder setIpaddr(
                    String value) {
                // Null is rejected so the field always holds a String or a ByteString; the getters
                // cast without checking for null.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                ipaddr_ = value;
                onChanged();
                return this;
            }

            /**
             * {@code optional string ipaddr = 1;}
             */
            public Builder clearIpaddr() {
                bitField0_ = (bitField0_ & ~0x00000001);
                // Resets to the default instance's value, which is the empty string from
                // initFields.
                ipaddr_ = getDefaultInstance().getIpaddr();
                onChanged();
                return this;
            }

            /**
             * {@code optional string ipaddr = 1;}
             */
            public Builder setIpaddrBytes(
                    ByteString value) {
                // Stores the bytes without UTF-8 validation; getIpaddr decodes them later.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                ipaddr_ = value;
                onChanged();
                return this;
            }

            /**
             * Starts as an empty String, not present until set.
             */
            private Object ethaddr_ = "";

            /**
             * {@code optional string ethaddr = 2;}
             */
            public boolean hasEthaddr() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            /**
             * {@code optional string ethaddr = 2;}
             */
            public String getEthaddr() {
                Object ref = ethaddr_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        ethaddr_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * {@code optional string ethaddr = 2;}
             */
            public ByteString
            getEthaddrBytes() {
                Object ref = ethaddr_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    ethaddr_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * {@code optional string ethaddr = 2;}
             */
            public Builder setEthaddr(
                    String value) {
                // Null is rejected for the same reason as in setIpaddr.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                ethaddr_ = value;
                onChanged();
                return this;
            }

            /**
             * {@code optional string ethaddr = 2;}
             */
            public Builder clearEthaddr() {
                bitField0_ = (bitField0_ & ~0x00000002);
                // Restores the empty default and clears bit 0x2.
                ethaddr_ = getDefaultInstance().getEthaddr();
                onChanged();
                return this;
            }

            /**
             * {@code optional string ethaddr = 2;}
             */
            public Builder setEthaddrBytes(
                    ByteString value) {
                // Accepts any bytes; the UTF-8 check is deferred to getEthaddr.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                ethaddr_ = value;
                onChanged();
                return this;
            }

            /**
             * Starts as an empty String, not present until set.
             */
            private Object dhcpStatic_ = "";

            /**
             * {@code optional string dhcp_static = 3;}
             */
            public boolean hasDhcpStatic() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }

            /**
             * {@code optional string dhcp_static = 3;}
             */
            public String getDhcpStatic() {
                Object ref = dhcpStatic_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        dhcpStatic_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * {@code optional string dhcp_static = 3;}
             */
            public ByteString
            getDhcpStaticBytes() {
                Object ref = dhcpStatic_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    dhcpStatic_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * {@code optional string dhcp_static = 3;}
             */
            public Builder setDhcpStatic(
                    String value) {
                // Null is rejected so that getDhcpStatic can cast without a check.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                dhcpStatic_ = value;
                onChanged();
                return this;
            }

            /**
             * {@code optional string dhcp_static = 3;}
             */
            public Builder clearDhcpStatic() {
                bitField0_ = (bitField0_ & ~0x00000004);
                // Restores the empty default and clears bit 0x4.
                dhcpStatic_ = getDefaultInstance().getDhcpStatic();
                onChanged();
                return this;
            }

            /**
             * {@code optional string dhcp_static = 3;}
             */
            public Builder setDhcpStaticBytes(
                    ByteString value) {
                // Raw bytes are stored unchecked, as with the other bytes setters.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                dhcpStatic_ = value;
                onChanged();
                return this;
            }

            /**
             * Defaults to 0, and is absent until bit 0x8 is set.
             */
            private long timestamp_;

            /**
             * {@code optional uint64 timestamp = 4;}
             */
            public boolean hasTimestamp() {
                return ((bitField0_ & 0x00000008) == 0x00000008);
            }

            /**
             * {@code optional uint64 timestamp = 4;}
             */
            public long getTimestamp() {
                return timestamp_;
            }

            /**
             * {@code optional uint64 timestamp = 4;}
             */
            public Builder setTimestamp(long value) {
                // Accepts any long, including negatives, which are written out as uint64 values at
                // or above 2^63.
                bitField0_ |= 0x00000008;
                timestamp_ = value;
                onChanged();
                return this;
            }

            /**
             * {@code optional uint64 timestamp = 4;}
             */
            public Builder clearTimestamp() {
                // Clears bit 0x8 and restores 0, so the field is left out of the next build's
                // output.
                bitField0_ = (bitField0_ & ~0x00000008);
                timestamp_ = 0L;
                onChanged();
                return this;
            }

            /**
             * Defaults to false, and is absent until bit 0x10 is set.
             */
            private boolean enable_;

            /**
             * {@code optional bool enable = 5;}
             */
            public boolean hasEnable() {
                return ((bitField0_ & 0x00000010) == 0x00000010);
            }

            /**
             * {@code optional bool enable = 5;}
             */
            public boolean getEnable() {
                return enable_;
            }

            /**
             * {@code optional bool enable = 5;}
             */
            public Builder setEnable(boolean value) {
                // Setting false still marks the field present, so it is written as a 2-byte
                // record.
                bitField0_ |= 0x00000010;
                enable_ = value;
                onChanged();
                return this;
            }

            /**
             * {@code optional bool enable = 5;}
             */
            public Builder clearEnable() {
                // Clears bit 0x10 and restores false.
                bitField0_ = (bitField0_ & ~0x00000010);
                enable_ = false;
                onChanged();
                return this;
            }
        }

        /**
         * Parser used by every static parse method of StaticIpInfo. It runs the stream constructor
         * and leaves the required-field check to AbstractParser.
         */
        public static Parser<StaticIpInfo> PARSER =
                new AbstractParser<StaticIpInfo>() {
                    public StaticIpInfo parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return new StaticIpInfo(input, extensionRegistry);
                    }
                };
    }

    /**
     * Read view over the repeated marks and the timestamp. In the message class, the index-based
     * getters throw IndexOutOfBoundsException for indexes outside 0 to getMarksCount() - 1.
     */
    public interface DeviceMarkListOrBuilder extends MessageOrBuilder {

        /**
         * {@code repeated .DevicMarks marks = 1;}
         */
        java.util.List<DevicMarks>
        getMarksList();

        /**
         * {@code repeated .DevicMarks marks = 1;}
         */
        DevicMarks getMarks(int index);

        /**
         * {@code repeated .DevicMarks marks = 1;}
         */
        int getMarksCount();

        /**
         * {@code repeated .DevicMarks marks = 1;}
         */
        java.util.List<? extends DevicMarksOrBuilder>
        getMarksOrBuilderList();

        /**
         * {@code repeated .DevicMarks marks = 1;}
         */
        DevicMarksOrBuilder getMarksOrBuilder(
                int index);

        /**
         * {@code optional uint64 timestamp = 2;}
         */
        boolean hasTimestamp();

        /**
         * {@code optional uint64 timestamp = 2;}
         */
        long getTimestamp();
    }

    /**
     * Protobuf type {@code DeviceMarkList}
     */
    public static final class DeviceMarkList extends
            GeneratedMessage implements DeviceMarkListOrBuilder {

        /**
         * The marks tag is 10 (field 1, length-delimited) and the timestamp tag is 16 (field 2,
         * varint).
         */
        public static final int MARKS_FIELD_NUMBER = 1;
        public static final int TIMESTAMP_FIELD_NUMBER = 2;
        private static final long serialVersionUID = 0L;

        /**
         * Empty instance: no marks, timestamp 0 and not present.
         */
        private static final DeviceMarkList defaultInstance;

        static {
            defaultInstance = new DeviceMarkList(true);
            defaultInstance.initFields();
        }

        private final UnknownFieldSet unknownFields;
        /**
         * Only one presence bit, 0x1, for timestamp. Repeated marks have no bit; when absent they
         * are simply an empty list.
         */
        private int bitField0_;
        /**
         * Never changed after construction: it is either the shared empty list or an unmodifiable
         * wrapper.
         */
        private java.util.List<DevicMarks> marks_;
        private long timestamp_;
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;

        // Use DeviceMarkList.newBuilder() to construct.
        private DeviceMarkList(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        private DeviceMarkList(boolean noInit) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        private DeviceMarkList(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            initFields();
            // Local flag: bit 0x1 is set once marks_ has been swapped for a fresh ArrayList, so
            // the first mark allocates the list and later ones append to it.
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Each tag-10 record holds one nested DevicMarks. For example, three such
                        // records produce a list of three in input order.
                        case 10: {
                            if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                                marks_ = new java.util.ArrayList<DevicMarks>();
                                mutable_bitField0_ |= 0x00000001;
                            }
                            // readMessage reads the length prefix and parses only that many bytes
                            // with DevicMarks.PARSER and the same registry. The nested required
                            // field is checked later, through this message's isInitialized.
                            marks_.add(input.readMessage(DevicMarks.PARSER, extensionRegistry));
                            break;
                        }
                        // Tag 16 = (2 << 3) | 0; a later record overwrites an earlier timestamp.
                        case 16: {
                            bitField0_ |= 0x00000001;
                            timestamp_ = input.readUInt64();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Wraps the list only if one was allocated; otherwise marks_ stays the empty list
                // from initFields. This runs in finally, so a partial message handed out on error
                // is read-only too.
                if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                    marks_ = java.util.Collections.unmodifiableList(marks_);
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            // Reads this type's slot in the outer static table.
            return Onhosts.internal_static_DeviceMarkList_descriptor;
        }

        public static DeviceMarkList parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            // After parsing, the result is checked with isInitialized, so a list holding a mark
            // without ethaddr fails here even though the bytes themselves were well formed.
            return PARSER.parseFrom(data);
        }

        public static DeviceMarkList parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static DeviceMarkList parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static DeviceMarkList parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static DeviceMarkList parseFrom(InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static DeviceMarkList parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static DeviceMarkList parseDelimitedFrom(InputStream input)
                throws IOException {
            // Length-prefixed read; returns null at a clean end of stream.
            return PARSER.parseDelimitedFrom(input);
        }

        public static DeviceMarkList parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static DeviceMarkList parseFrom(CodedInputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static DeviceMarkList parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static DeviceMarkList getDefaultInstance() {
            return defaultInstance;
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public static Builder newBuilder(DeviceMarkList prototype) {
            // Copies the prototype's marks and timestamp. Marks are shared rather than copied,
            // since the prototype's list is immutable.
            return newBuilder().mergeFrom(prototype);
        }

        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return internal_static_DeviceMarkList_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            DeviceMarkList.class, Builder.class);
        }

        @Override
        protected Object writeReplace()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            return new Builder(parent);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        public DeviceMarkList getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        private void initFields() {
            // Starts with the shared immutable empty list, so unparsed or default messages
            // allocate nothing.
            marks_ = java.util.Collections.emptyList();
            timestamp_ = 0L;
        }

        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            // Initialized only if every mark has its required ethaddr. For example, marks [A with
            // ethaddr, B without] fail at index 1, and 0 is cached.
            for (int i = 0; i < getMarksCount(); i++) {
                if (!getMarks(i).isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Fills the size cache of this message and, through computeMessageSize, of each mark,
            // so the length prefixes written below reuse cached sizes.
            getSerializedSize();
            // Each mark is written as its own tag-10 length-delimited record in list order,
            // followed by the timestamp if it is set.
            for (int i = 0; i < marks_.size(); i++) {
                output.writeMessage(1, marks_.get(i));
            }
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeUInt64(2, timestamp_);
            }
            getUnknownFields().writeTo(output);
        }

        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            // computeMessageSize counts the tag, the length varint and the mark's own size.
            // Example: a mark with only a 17-character ethaddr has size 1 + 1 + 17 = 19, so it
            // adds 1 + 1 + 19 = 21; timestamp 300 adds 3 more.
            for (int i = 0; i < marks_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(1, marks_.get(i));
            }
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeUInt64Size(2, timestamp_);
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * {@code repeated .DevicMarks marks = 1;}
         */
        public java.util.List<DevicMarks> getMarksList() {
            // Returns the internal list directly. It is unmodifiable or empty, so callers cannot
            // change the message through it.
            return marks_;
        }

        /**
         * {@code repeated .DevicMarks marks = 1;}
         */
        public java.util.List<? extends DevicMarksOrBuilder>
        getMarksOrBuilderList() {
            return marks_;
        }

        /**
         * {@code repeated .DevicMarks marks = 1;}
         */
        public int getMarksCount() {
            // Counts the parsed or built marks; 0 when the field was absent.
            return marks_.size();
        }

        /**
         * {@code repeated .DevicMarks marks = 1;}
         */
        public DevicMarks getMarks(int index) {
            return marks_.get(index);
        }

        /**
         * {@code repeated .DevicMarks marks = 1;}
         */
        public DevicMarksOrBuilder getMarksOrBuilder(
                int index) {
            return marks_.get(index);
        }

        /**
         * {@code optional uint64 timestamp = 2;}
         */
        public boolean hasTimestamp() {
            // Bit 0x1 here is timestamp, because marks take no presence bit in the message.
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * {@code optional uint64 timestamp = 2;}
         */
        public long getTimestamp() {
            return timestamp_;
        }

        public Parser<DeviceMarkList> getParserForType() {
            return PARSER;
        }

        /**
         * Protobuf type {@code DeviceMarkList}
         */
        public static final class Builder extends
                GeneratedMessage.Builder<Builder> implements DeviceMarkListOrBuilder {

            public static final Descriptors.Descriptor
            getDescriptor() {
                // Same descriptor object as the message class returns.
                return Onhosts.internal_static_DeviceMarkList_descriptor;
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private static Builder create() {
                return new Builder();
            }

            /**
             * When the library flag is set, this switches the builder into field-builder mode for
             * marks straight away.
             */
            private void maybeForceBuilderInitialization() {
                if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
                    getMarksFieldBuilder();
                }
            }

            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return internal_static_DeviceMarkList_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                DeviceMarkList.class, Builder.class);
            }

            /**
             * In list mode it resets to the shared empty list and clears the ownership flag; in
             * field-builder mode it clears the child builders instead. Timestamp's bit in the
             * builder is 0x2.
             */
            public Builder clear() {
                super.clear();
                if (marksBuilder_ == null) {
                    marks_ = java.util.Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000001);
                } else {
                    marksBuilder_.clear();
                }
                timestamp_ = 0L;
                bitField0_ = (bitField0_ & ~0x00000002);
                return this;
            }

            public Builder clone() {
                // Goes through buildPartial, which freezes the list, so the clone and this builder
                // start out sharing the same immutable marks list.
                return create().mergeFrom(buildPartial());
            }

            public Descriptors.Descriptor
            getDescriptorForType() {
                return Onhosts.internal_static_DeviceMarkList_descriptor;
            }

            public DeviceMarkList getDefaultInstanceForType() {
                return DeviceMarkList.getDefaultInstance();
            }

            /**
             * Throws if any mark lacks ethaddr, naming the missing fields in the exception.
             */
            public DeviceMarkList build() {
                DeviceMarkList result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Builder bits: 0x1 means marks_ is a privately owned list, 0x2 means timestamp is
             * set. The message has only 0x1, for timestamp. For example, builder bits 0x3 produce
             * message bits 0x1.
             */
            public DeviceMarkList buildPartial() {
                DeviceMarkList result = new DeviceMarkList(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (marksBuilder_ == null) {
                    // Freezes the list and gives the same object to the message. Clearing the
                    // ownership flag makes the builder copy before its next change, so the message
                    // never sees later edits.
                    if (((bitField0_ & 0x00000001) == 0x00000001)) {
                        marks_ = java.util.Collections.unmodifiableList(marks_);
                        bitField0_ = (bitField0_ & ~0x00000001);
                    }
                    result.marks_ = marks_;
                } else {
                    // In field-builder mode, each child builder is built into a message and the
                    // results are returned as a list.
                    result.marks_ = marksBuilder_.build();
                }
                // The builder's timestamp bit 0x2 is moved down to the message's bit 0x1.
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.timestamp_ = timestamp_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            public Builder mergeFrom(Message other) {
                // A DeviceMarkList takes the typed path below; any other Message goes through the
                // reflective merge.
                if (other instanceof DeviceMarkList) {
                    return mergeFrom((DeviceMarkList) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(DeviceMarkList other) {
                if (other == DeviceMarkList.getDefaultInstance()) return this;
                // Two storage modes are mirrored across every marks method: a plain list while
                // marksBuilder_ is null, and otherwise a RepeatedFieldBuilder that holds the
                // elements.
                if (marksBuilder_ == null) {
                    if (!other.marks_.isEmpty()) {
                        // With an empty list here, other's immutable list is adopted without
                        // copying and marked as not owned, so any later add copies it first.
                        // Merging [A,B] into [] shares other's list; merging it into [C] gives
                        // [C,A,B].
                        if (marks_.isEmpty()) {
                            marks_ = other.marks_;
                            bitField0_ = (bitField0_ & ~0x00000001);
                        } else {
                            ensureMarksIsMutable();
                            marks_.addAll(other.marks_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.marks_.isEmpty()) {
                        // An empty field builder is dropped and other's list adopted as in list
                        // mode. A new field builder is created again only when the library flag
                        // forces it.
                        if (marksBuilder_.isEmpty()) {
                            marksBuilder_.dispose();
                            marksBuilder_ = null;
                            marks_ = other.marks_;
                            bitField0_ = (bitField0_ & ~0x00000001);
                            marksBuilder_ =
                                    com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                                            getMarksFieldBuilder() : null;
                        } else {
                            // A non-empty field builder appends other's marks after its own.
                            marksBuilder_.addAllMessages(other.marks_);
                        }
                    }
                }
                // A set timestamp in other overwrites this builder's value.
                if (other.hasTimestamp()) {
                    setTimestamp(other.getTimestamp());
                }
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            /**
             * Same per-mark ethaddr check as the message, but it is recomputed on every call
             * because the builder can change.
             */
            public final boolean isInitialized() {
                for (int i = 0; i < getMarksCount(); i++) {
                    if (!getMarks(i).isInitialized()) {
                        return false;
                    }
                }
                return true;
            }

            /**
             * Parses without the required-field check and merges into this builder; parsed marks
             * are appended to the existing ones.
             */
            public Builder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                DeviceMarkList parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // Recovers the fields read before the error so that they are merged before
                    // rethrowing.
                    parsedMessage = (DeviceMarkList) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Builder bits: 0x1 means this builder owns marks_ and may change it in place; 0x2
             * means timestamp is set.
             */
            private int bitField0_;

            /**
             * Starts as the shared immutable empty list. ensureMarksIsMutable replaces it with an
             * owned ArrayList before the first change.
             */
            private java.util.List<DevicMarks> marks_ = java.util.Collections.emptyList();

            /**
             * Copy-on-write: the list is copied only while bit 0x1 is clear, so adds after the
             * first copy change the owned list in place.
             */
            private void ensureMarksIsMutable() {
                if (!((bitField0_ & 0x00000001) == 0x00000001)) {
                    marks_ = new java.util.ArrayList<DevicMarks>(marks_);
                    bitField0_ |= 0x00000001;
                }
            }

            /**
             * Null until getMarksFieldBuilder runs. Once it exists, marks_ is null and every marks
             * method must go through this instead.
             */
            private com.google.protobuf.RepeatedFieldBuilder<
                    DevicMarks, DevicMarks.Builder, DevicMarksOrBuilder> marksBuilder_;

            /**
             * {@code repeated .DevicMarks marks = 1;}
             */
            public java.util.List<DevicMarks> getMarksList() {
                if (marksBuilder_ == null) {
                    // Wrapped so callers cannot change the builder's list directly and so bypass
                    // onChanged and the copy-on-write flag.
                    return java.util.Collections.unmodifiableList(marks_);
                } else {
                    return marksBuilder_.getMessageList();
                }
            }

            /**
             * {@code repeated .DevicMarks marks = 1;}
             */
            public int getMarksCount() {
                // In field-builder mode the count comes from the child builders, because marks_ is
                // null there.
                if (marksBuilder_ == null) {
                    return marks_.size();
                } else {
                    return marksBuilder_.getCount();
                }
            }

            /**
             * {@code repeated .DevicMarks marks = 1;}
             */
            public DevicMarks getMarks(int index) {
                if (marksBuilder_ == null) {
                    return marks_.get(index);
                } else {
                    return marksBuilder_.getMessage(index);
                }
            }

            /**
             * {@code repeated .DevicMarks marks = 1;}
             */
            public Builder setMarks(
                    int index, DevicMarks value) {
                if (marksBuilder_ == null) {
                    // Null is rejected here in list mode; in field-builder mode the value goes
                    // straight to setMessage.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    // Copies the list first if it is shared with a built message, so that message
                    // stays unchanged.
                    ensureMarksIsMutable();
                    marks_.set(index, value);
                    onChanged();
                } else {
                    marksBuilder_.setMessage(index, value);
                }
                return this;
            }

            /**
             * {@code repeated .DevicMarks marks = 1;}
             */
            public Builder setMarks(
                    int index, DevicMarks.Builder builderForValue) {
                // builderForValue.build() throws if that DevicMarks lacks its required ethaddr,
                // and the list's contents are then left unchanged.
                if (marksBuilder_ == null) {
                    ensureMarksIsMutable();
                    marks_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    marksBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * {@code repeated .DevicMarks marks = 1;}
             */
            public Builder addMarks(DevicMarks value) {
                // Appends one mark at the end. In list mode, the copy-on-write step runs before
                // the append.
                if (marksBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureMarksIsMutable();
                    marks_.add(value);
                    onChanged();
                } else {
                    marksBuilder_.addMessage(value);
                }
                return this;
            }

            /**
             * {@code repeated .DevicMarks marks = 1;}
             */
            public Builder addMarks(
                    int index, DevicMarks value) {
                // Inserts at index, shifting later marks; an index greater than the current count
                // throws IndexOutOfBoundsException in list mode.
                if (marksBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureMarksIsMutable();
                    marks_.add(index, value);
                    onChanged();
                } else {
                    marksBuilder_.addMessage(index, value);
                }
                return this;
            }

            /**
             * {@code repeated .DevicMarks marks = 1;}
             */
            public Builder addMarks(
                    DevicMarks.Builder builderForValue) {
                // Builds the given builder first, so a mark without ethaddr throws before anything
                // is added.
                if (marksBuilder_ == null) {
                    ensureMarksIsMutable();
                    marks_.add(builderForValue.build());
                    onChanged();
                } else {
                    marksBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            /**
             * {@code repeated .DevicMarks marks = 1;}
             */
            public Builder addMarks(
                    int index, DevicMarks.Builder builderForValue) {
                if (marksBuilder_ == null) {
                    ensureMarksIsMutable();
                    marks_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    marksBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * {@code repeated .DevicMarks marks = 1;}
             */
            public Builder addAllMarks(
                    Iterable<? extends DevicMarks> values) {
                // Makes the list owned and then appends every element through the superclass
                // helper.
                if (marksBuilder_ == null) {
                    ensureMarksIsMutable();
                    super.addAll(values, marks_);
                    onChanged();
                } else {
                    marksBuilder_.addAllMessages(values);
                }
                return this;
            }

            /**
             * {@code repeated .DevicMarks marks = 1;}
             */
            public Builder clearMarks() {
                // In list mode the list is replaced rather than cleared, since it may be shared
                // with a built message.
                if (marksBuilder_ == null) {
                    marks_ = java.util.Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000001);
                    onChanged();
                } else {
                    marksBuilder_.clear();
                }
                return this;
            }

            /**
             * {@code repeated .DevicMarks marks = 1;}
             */
            public Builder removeMarks(int index) {
                // Removes one mark in place after making sure the list is owned, so a built
                // message holding the old list keeps all of its elements.
                if (marksBuilder_ == null) {
                    ensureMarksIsMutable();
                    marks_.remove(index);
                    onChanged();
                } else {
                    marksBuilder_.remove(index);
                }
                return this;
            }

            /**
             * {@code repeated .DevicMarks marks = 1;}
             */
            public DevicMarks.Builder getMarksBuilder(
                    int index) {
                // Needs a builder for each element, so it forces the permanent switch to
                // field-builder mode.
                return getMarksFieldBuilder().getBuilder(index);
            }

            /**
             * {@code repeated .DevicMarks marks = 1;}
             */
            public DevicMarksOrBuilder getMarksOrBuilder(
                    int index) {
                // Reads from whichever storage mode is active, without forcing the switch.
                if (marksBuilder_ == null) {
                    return marks_.get(index);
                } else {
                    return marksBuilder_.getMessageOrBuilder(index);
                }
            }

            /**
             * {@code repeated .DevicMarks marks = 1;}
             */
            public java.util.List<? extends DevicMarksOrBuilder>
            getMarksOrBuilderList() {
                if (marksBuilder_ != null) {
                    return marksBuilder_.getMessageOrBuilderList();
                } else {
                    return java.util.Collections.unmodifiableList(marks_);
                }
            }

            /**
             * {@code repeated .DevicMarks marks = 1;}
             */
            public DevicMarks.Builder addMarksBuilder() {
                // Appends a builder seeded from the default DevicMarks. Its required ethaddr stays
                // unset until it is set through the returned builder, and build() fails until
                // then.
                return getMarksFieldBuilder().addBuilder(
                        DevicMarks.getDefaultInstance());
            }

            /**
             * {@code repeated .DevicMarks marks = 1;}
             */
            public DevicMarks.Builder addMarksBuilder(
                    int index) {
                return getMarksFieldBuilder().addBuilder(
                        index, DevicMarks.getDefaultInstance());
            }

            /**
             * {@code repeated .DevicMarks marks = 1;}
             */
            public java.util.List<DevicMarks.Builder>
            getMarksBuilderList() {
                // Switches to field-builder mode and returns one builder per mark.
                return getMarksFieldBuilder().getBuilderList();
            }

            /**
             * Moves the current list into a RepeatedFieldBuilder. It passes whether the list is
             * owned (bit 0x1), so the field builder knows whether it may change it, plus the
             * parent and clean state used for change notices.
             */
            private com.google.protobuf.RepeatedFieldBuilder<
                    DevicMarks, DevicMarks.Builder, DevicMarksOrBuilder>
            getMarksFieldBuilder() {
                if (marksBuilder_ == null) {
                    marksBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
                            DevicMarks, DevicMarks.Builder, DevicMarksOrBuilder>(
                            marks_,
                            ((bitField0_ & 0x00000001) == 0x00000001),
                            getParentForChildren(),
                            isClean());
                    // Nulls the list so no code reads stale data; from this point every marks
                    // method takes its marksBuilder_ branch.
                    marks_ = null;
                }
                return marksBuilder_;
            }

            /**
             * Defaults to 0 and is absent until bit 0x2 is set.
             */
            private long timestamp_;

            /**
             * {@code optional uint64 timestamp = 2;}
             */
            public boolean hasTimestamp() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            /**
             * {@code optional uint64 timestamp = 2;}
             */
            public long getTimestamp() {
                return timestamp_;
            }

            /**
             * {@code optional uint64 timestamp = 2;}
             */
            public Builder setTimestamp(long value) {
                // Builder bit 0x2, which buildPartial maps to message bit 0x1.
                bitField0_ |= 0x00000002;
                timestamp_ = value;
                onChanged();
                return this;
            }

            /**
             * {@code optional uint64 timestamp = 2;}
             */
            public Builder clearTimestamp() {
                // Clears bit 0x2 and restores 0, so the next build leaves timestamp out.
                bitField0_ = (bitField0_ & ~0x00000002);
                timestamp_ = 0L;
                onChanged();
                return this;
            }
        }

        /**
         * Parser behind every static parse method of DeviceMarkList. Nested marks are read through
         * DevicMarks.PARSER.
         */
        public static Parser<DeviceMarkList> PARSER =
                new AbstractParser<DeviceMarkList>() {
                    public DeviceMarkList parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return new DeviceMarkList(input, extensionRegistry);
                    }
                };
    }

    /**
     * Read view over the required ethaddr and the optional remark, shared by DevicMarks and its
     * Builder.
     */
    public interface DevicMarksOrBuilder extends MessageOrBuilder {

        /**
         * {@code required string ethaddr = 1;}
         */
        boolean hasEthaddr();

        /**
         * {@code required string ethaddr = 1;}
         */
        String getEthaddr();

        /**
         * {@code required string ethaddr = 1;}
         */
        ByteString
        getEthaddrBytes();

        /**
         * {@code optional string remark = 2;}
         */
        boolean hasRemark();

        /**
         * {@code optional string remark = 2;}
         */
        String getRemark();

        /**
         * {@code optional string remark = 2;}
         */
        ByteString
        getRemarkBytes();
    }

    /**
     * Protobuf type {@code DevicMarks}
     */
    public static final class DevicMarks extends
            GeneratedMessage implements DevicMarksOrBuilder {

        /**
         * The ethaddr tag is 10 and the remark tag is 18, both length-delimited.
         */
        public static final int ETHADDR_FIELD_NUMBER = 1;
        public static final int REMARK_FIELD_NUMBER = 2;
        private static final long serialVersionUID = 0L;

        /**
         * Empty instance. Its ethaddr bit is clear, so isInitialized on it returns false.
         */
        private static final DevicMarks defaultInstance;

        static {
            defaultInstance = new DevicMarks(true);
            defaultInstance.initFields();
        }

        private final UnknownFieldSet unknownFields;
        /**
         * Presence bits: 0x1 ethaddr, which is required, and 0x2 remark.
         */
        private int bitField0_;
        /**
         * Holds a String or a ByteString; the getters convert between them and cache the result.
         * remark_ works the same way.
         */
        private Object ethaddr_;
        private Object remark_;
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;

        // Use DevicMarks.newBuilder() to construct.
        private DevicMarks(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        private DevicMarks(boolean noInit) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        /**
         * Parse loop with two known tags; every other tag goes to unknownFields.
         */
        private DevicMarks(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            initFields();
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Tag 10 = (1 << 3) | 2. The bytes are stored raw until getEthaddr decodes
                        // them.
                        case 10: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000001;
                            ethaddr_ = bs;
                            break;
                        }
                        // Tag 18 = (2 << 3) | 2. A repeated record overwrites the earlier remark.
                        case 18: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000002;
                            remark_ = bs;
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The partial message attached here may lack ethaddr; callers that merge it must
                // not assume the field is present.
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            // Reads this type's slot in the outer static table.
            return Onhosts.internal_static_DevicMarks_descriptor;
        }

        public static DevicMarks parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            // Fails with InvalidProtocolBufferException when the bytes hold no ethaddr record,
            // because of the required-field check after parsing.
            return PARSER.parseFrom(data);
        }

        public static DevicMarks parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static DevicMarks parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static DevicMarks parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static DevicMarks parseFrom(InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static DevicMarks parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static DevicMarks parseDelimitedFrom(InputStream input)
                throws IOException {
            // Length-prefixed read; returns null at a clean end of stream.
            return PARSER.parseDelimitedFrom(input);
        }

        public static DevicMarks parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static DevicMarks parseFrom(CodedInputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static DevicMarks parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static DevicMarks getDefaultInstance() {
            return defaultInstance;
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public static Builder newBuilder(DevicMarks prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return internal_static_DevicMarks_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            DevicMarks.class, Builder.class);
        }

        @Override
        protected Object writeReplace()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            return new Builder(parent);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        public DevicMarks getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        private void initFields() {
            // Both strings start as empty String objects, so getters on the default instance do no
            // conversion.
            ethaddr_ = "";
            remark_ = "";
        }

        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            // ethaddr is the only required field, and remark may be absent. For example, a message
            // parsed from a single tag-18 record fails this check.
            if (!hasEthaddr()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Fills the size cache; for a mark nested in DeviceMarkList it has usually been filled
            // already by the parent's size pass.
            getSerializedSize();
            // ethaddr is written first, then remark, each only when its bit is set.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeBytes(1, getEthaddrBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeBytes(2, getRemarkBytes());
            }
            getUnknownFields().writeTo(output);
        }

        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                // Example: a 17-character ethaddr adds 1 + 1 + 17 = 19; a 5-character remark adds
                // 1 + 1 + 5 = 7; the total is 26.
                size += CodedOutputStream
                        .computeBytesSize(1, getEthaddrBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeBytesSize(2, getRemarkBytes());
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * {@code required string ethaddr = 1;}
         */
        public boolean hasEthaddr() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * {@code required string ethaddr = 1;}
         */
        public String getEthaddr() {
            // Decodes stored bytes and caches the String only when they are valid UTF-8, so
            // malformed bytes survive unchanged for re-serialising.
            Object ref = ethaddr_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    ethaddr_ = s;
                }
                return s;
            }
        }

        /**
         * {@code required string ethaddr = 1;}
         */
        public ByteString
        getEthaddrBytes() {
            // Encodes a String once and caches the bytes for writeTo and getSerializedSize.
            Object ref = ethaddr_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                ethaddr_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * {@code optional string remark = 2;}
         */
        public boolean hasRemark() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        /**
         * {@code optional string remark = 2;}
         */
        public String getRemark() {
            // Same lazy decode-and-cache rule as getEthaddr, applied to remark_.
            Object ref = remark_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    remark_ = s;
                }
                return s;
            }
        }

        /**
         * {@code optional string remark = 2;}
         */
        public ByteString
        getRemarkBytes() {
            // Same encode-and-cache rule as getEthaddrBytes, applied to remark_.
            Object ref = remark_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                remark_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public Parser<DevicMarks> getParserForType() {
            return PARSER;
        }

        /**
         * Protobuf type {@code DevicMarks}
         */
        public static final class Builder extends
                GeneratedMessage.Builder<Builder> implements DevicMarksOrBuilder {

            public static final Descriptors.Descriptor
            getDescriptor() {
                // Same descriptor object as the message class returns.
                return Onhosts.internal_static_DevicMarks_descriptor;
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private static Builder create() {
                return new Builder();
            }

            /**
             * No message fields, so forcing field builders creates nothing.
             */
            private void maybeForceBuilderInitialization() {
                if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
                }
            }

            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return internal_static_DevicMarks_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                DevicMarks.class, Builder.class);
            }

            /**
             * Clears unknown fields through the superclass, then resets both strings to empty and
             * clears both bits.
             */
            public Builder clear() {
                super.clear();
                ethaddr_ = "";
                bitField0_ = (bitField0_ & ~0x00000001);
                remark_ = "";
                bitField0_ = (bitField0_ & ~0x00000002);
                return this;
            }

            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public Descriptors.Descriptor
            getDescriptorForType() {
                return Onhosts.internal_static_DevicMarks_descriptor;
            }

            public DevicMarks getDefaultInstanceForType() {
                return DevicMarks.getDefaultInstance();
            }

            /**
             * Throws if ethaddr was never set, so a mark can only reach a list through build()
             * once it has one.
             */
            public DevicMarks build() {
                DevicMarks result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Builder and message share the same bit layout, so both bits copy straight across and
             * the strings pass over in their current form.
             */
            public DevicMarks buildPartial() {
                DevicMarks result = new DevicMarks(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.ethaddr_ = ethaddr_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.remark_ = remark_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof DevicMarks) {
                    return mergeFrom((DevicMarks) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Strings are copied in raw form, without decoding; a set field in other overwrites
             * this builder's value.
             */
            public Builder mergeFrom(DevicMarks other) {
                if (other == DevicMarks.getDefaultInstance()) return this;
                if (other.hasEthaddr()) {
                    bitField0_ |= 0x00000001;
                    ethaddr_ = other.ethaddr_;
                    onChanged();
                }
                if (other.hasRemark()) {
                    bitField0_ |= 0x00000002;
                    remark_ = other.remark_;
                    onChanged();
                }
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            /**
             * Recomputed on each call: the builder is ready only once ethaddr has been set.
             */
            public final boolean isInitialized() {
                if (!hasEthaddr()) {
                    return false;
                }
                return true;
            }

            /**
             * Parses without the required-field check, so a record missing ethaddr still merges;
             * the check comes later, in build().
             */
            public Builder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                DevicMarks parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (DevicMarks) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private int bitField0_;

            /**
             * Starts empty and absent; a builder with nothing set cannot be built.
             */
            private Object ethaddr_ = "";

            /**
             * {@code required string ethaddr = 1;}
             */
            public boolean hasEthaddr() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            /**
             * {@code required string ethaddr = 1;}
             */
            public String getEthaddr() {
                Object ref = ethaddr_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        ethaddr_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * {@code required string ethaddr = 1;}
             */
            public ByteString
            getEthaddrBytes() {
                Object ref = ethaddr_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    ethaddr_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * {@code required string ethaddr = 1;}
             */
            public Builder setEthaddr(
                    String value) {
                // Null is rejected so the getters can cast without a check; an empty string is
                // accepted and counts as present.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                ethaddr_ = value;
                onChanged();
                return this;
            }

            /**
             * {@code required string ethaddr = 1;}
             */
            public Builder clearEthaddr() {
                bitField0_ = (bitField0_ & ~0x00000001);
                // Clearing brings back the empty default and drops the bit, which makes build()
                // fail again until a new value is set.
                ethaddr_ = getDefaultInstance().getEthaddr();
                onChanged();
                return this;
            }

            /**
             * {@code required string ethaddr = 1;}
             */
            public Builder setEthaddrBytes(
                    ByteString value) {
                // Raw bytes are stored without UTF-8 validation.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                ethaddr_ = value;
                onChanged();
                return this;
            }

            private Object remark_ = "";

            /**
             * {@code optional string remark = 2;}
             */
            public boolean hasRemark() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            /**
             * {@code optional string remark = 2;}
             */
            public String getRemark() {
                Object ref = remark_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        remark_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * {@code optional string remark = 2;}
             */
            public ByteString
            getRemarkBytes() {
                Object ref = remark_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    remark_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * {@code optional string remark = 2;}
             */
            public Builder setRemark(
                    String value) {
                // Null is rejected; an empty remark still counts as present and is written.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                remark_ = value;
                onChanged();
                return this;
            }

            /**
             * {@code optional string remark = 2;}
             */
            public Builder clearRemark() {
                bitField0_ = (bitField0_ & ~0x00000002);
                // Restores the empty default and clears bit 0x2.
                remark_ = getDefaultInstance().getRemark();
                onChanged();
                return this;
            }

            /**
             * {@code optional string remark = 2;}
             */
            public Builder setRemarkBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                remark_ = value;
                onChanged();
                return this;
            }
        }

        /**
         * Parser behind every static parse method of DevicMarks, and the one DeviceMarkList uses
         * for each nested mark.
         */
        public static Parser<DevicMarks> PARSER =
                new AbstractParser<DevicMarks>() {
                    public DevicMarks parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return new DevicMarks(input, extensionRegistry);
                    }
                };
    }

    /**
     * Read view over the repeated hosts, shared by hostLists and its Builder.
     */
    public interface hostListsOrBuilder extends MessageOrBuilder {

        /**
         * {@code repeated .hostInfo hosts = 1;}
         */
        java.util.List<hostInfo>
        getHostsList();

        /**
         * {@code repeated .hostInfo hosts = 1;}
         */
        hostInfo getHosts(int index);

        /**
         * {@code repeated .hostInfo hosts = 1;}
         */
        int getHostsCount();

        /**
         * {@code repeated .hostInfo hosts = 1;}
         */
        java.util.List<? extends hostInfoOrBuilder>
        getHostsOrBuilderList();

        /**
         * {@code repeated .hostInfo hosts = 1;}
         */
        hostInfoOrBuilder getHostsOrBuilder(
                int index);
    }

    /**
     * Protobuf type {@code hostLists}
     */
    public static final class hostLists extends
            GeneratedMessage implements hostListsOrBuilder {

        /**
         * The hosts tag is 10: field 1, length-delimited.
         */
        public static final int HOSTS_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0L;

        /**
         * Empty instance with no hosts.
         */
        private static final hostLists defaultInstance;

        static {
            defaultInstance = new hostLists(true);
            defaultInstance.initFields();
        }

        private final UnknownFieldSet unknownFields;
        /**
         * The only field, and repeated, so the message keeps no presence bits at all.
         */
        private java.util.List<hostInfo> hosts_;
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;

        // Use hostLists.newBuilder() to construct.
        private hostLists(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        private hostLists(boolean noInit) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        private hostLists(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            initFields();
            // Local flag: bit 0x1 is set once hosts_ has been replaced by a fresh ArrayList.
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Each tag-10 record is one nested hostInfo, appended in input order.
                        case 10: {
                            if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                                hosts_ = new java.util.ArrayList<hostInfo>();
                                mutable_bitField0_ |= 0x00000001;
                            }
                            // readMessage parses exactly the prefixed length with hostInfo.PARSER;
                            // the nested required fields are checked later, through isInitialized.
                            hosts_.add(input.readMessage(hostInfo.PARSER, extensionRegistry));
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Wraps the list only if one was allocated, and does so even on failure, so a
                // partial message stays read-only.
                if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                    hosts_ = java.util.Collections.unmodifiableList(hosts_);
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            // Reads this type's slot in the outer static table.
            return Onhosts.internal_static_hostLists_descriptor;
        }

        public static hostLists parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            // Fails after parsing if any host is missing one of its eight required fields.
            return PARSER.parseFrom(data);
        }

        public static hostLists parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static hostLists parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static hostLists parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static hostLists parseFrom(InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static hostLists parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static hostLists parseDelimitedFrom(InputStream input)
                throws IOException {
            // Length-prefixed read; returns null at a clean end of stream.
            return PARSER.parseDelimitedFrom(input);
        }

        public static hostLists parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static hostLists parseFrom(CodedInputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static hostLists parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static hostLists getDefaultInstance() {
            return defaultInstance;
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public static Builder newBuilder(hostLists prototype) {
            // Copies the prototype's hosts by sharing its immutable list.
            return newBuilder().mergeFrom(prototype);
        }

        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return internal_static_hostLists_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            hostLists.class, Builder.class);
        }

        @Override
        protected Object writeReplace()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            return new Builder(parent);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        public hostLists getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        private void initFields() {
            // Starts with the shared immutable empty list.
            hosts_ = java.util.Collections.emptyList();
        }

        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            // Each host must carry all eight of its required fields. The first failing index stops
            // the loop and caches 0.
            for (int i = 0; i < getHostsCount(); i++) {
                if (!getHosts(i).isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Fills the size caches of this list and of each host, so the length prefixes written
            // below reuse cached values.
            getSerializedSize();
            // Each host becomes its own tag-10 record, in list order.
            for (int i = 0; i < hosts_.size(); i++) {
                output.writeMessage(1, hosts_.get(i));
            }
            getUnknownFields().writeTo(output);
        }

        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            // For each host: 1 tag byte, the length varint and the host's own size. A host of 130
            // bytes adds 1 + 2 + 130 = 133, since 130 needs a 2-byte varint.
            for (int i = 0; i < hosts_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(1, hosts_.get(i));
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * {@code repeated .hostInfo hosts = 1;}
         */
        public java.util.List<hostInfo> getHostsList() {
            // Returns the internal list directly; it is unmodifiable or empty.
            return hosts_;
        }

        /**
         * {@code repeated .hostInfo hosts = 1;}
         */
        public java.util.List<? extends hostInfoOrBuilder>
        getHostsOrBuilderList() {
            return hosts_;
        }

        /**
         * {@code repeated .hostInfo hosts = 1;}
         */
        public int getHostsCount() {
            return hosts_.size();
        }

        /**
         * {@code repeated .hostInfo hosts = 1;}
         */
        public hostInfo getHosts(int index) {
            return hosts_.get(index);
        }

        /**
         * {@code repeated .hostInfo hosts = 1;}
         */
        public hostInfoOrBuilder getHostsOrBuilder(
                int index) {
            return hosts_.get(index);
        }

        public Parser<hostLists> getParserForType() {
            return PARSER;
        }

        /**
         * Protobuf type {@code hostLists}
         */
        public static final class Builder extends
                GeneratedMessage.Builder<Builder> implements hostListsOrBuilder {

            public static final Descriptors.Descriptor
            getDescriptor() {
                // Same descriptor object as the message class returns.
                return Onhosts.internal_static_hostLists_descriptor;
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private static Builder create() {
                return new Builder();
            }

            private void maybeForceBuilderInitialization() {
                // When the library flag is set, this switches hosts into field-builder mode
                // straight away.
                if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
                    getHostsFieldBuilder();
                }
            }

            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return internal_static_hostLists_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                hostLists.class, Builder.class);
            }

            /**
             * In list mode it restores the shared empty list and clears the ownership flag;
             * otherwise it clears the child builders.
             */
            public Builder clear() {
                super.clear();
                if (hostsBuilder_ == null) {
                    hosts_ = java.util.Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000001);
                } else {
                    hostsBuilder_.clear();
                }
                return this;
            }

            public Builder clone() {
                // Goes through buildPartial, so the clone starts out sharing the frozen hosts
                // list.
                return create().mergeFrom(buildPartial());
            }

            public Descriptors.Descriptor
            getDescriptorForType() {
                return Onhosts.internal_static_hostLists_descriptor;
            }

            public hostLists getDefaultInstanceForType() {
                return hostLists.getDefaultInstance();
            }

            /**
             * Throws if any host lacks a required field.
             */
            public hostLists build() {
                hostLists result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * The builder keeps one bit, 0x1, for list ownership; the message has no bits, so
             * nothing is translated.
             */
            public hostLists buildPartial() {
                hostLists result = new hostLists(this);
                int from_bitField0_ = bitField0_;
                if (hostsBuilder_ == null) {
                    // Freezes the list and gives it to the message. Clearing the ownership flag
                    // forces a copy before the builder's next change.
                    if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                        hosts_ = java.util.Collections.unmodifiableList(hosts_);
                        bitField0_ = (bitField0_ & ~0x00000001);
                    }
                    result.hosts_ = hosts_;
                } else {
                    result.hosts_ = hostsBuilder_.build();
                }
                onBuilt();
                return result;
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof hostLists) {
                    return mergeFrom((hostLists) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Same two-mode merge as DeviceMarkList: adopt other's list when empty, otherwise
             * append to the list or to the field builder.
             */
            public Builder mergeFrom(hostLists other) {
                if (other == hostLists.getDefaultInstance()) return this;
                if (hostsBuilder_ == null) {
                    if (!other.hosts_.isEmpty()) {
                        // Adopting without a copy is possible because other's list is immutable;
                        // the cleared flag makes a later add copy it first.
                        if (hosts_.isEmpty()) {
                            hosts_ = other.hosts_;
                            bitField0_ = (bitField0_ & ~0x00000001);
                        } else {
                            ensureHostsIsMutable();
                            hosts_.addAll(other.hosts_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.hosts_.isEmpty()) {
                        // An empty field builder is dropped and other's list adopted; it is
                        // recreated only when the library flag forces it.
                        if (hostsBuilder_.isEmpty()) {
                            hostsBuilder_.dispose();
                            hostsBuilder_ = null;
                            hosts_ = other.hosts_;
                            bitField0_ = (bitField0_ & ~0x00000001);
                            hostsBuilder_ =
                                    com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                                            getHostsFieldBuilder() : null;
                        } else {
                            hostsBuilder_.addAllMessages(other.hosts_);
                        }
                    }
                }
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            /**
             * Recomputed on every call, since hosts can change in the builder.
             */
            public final boolean isInitialized() {
                for (int i = 0; i < getHostsCount(); i++) {
                    if (!getHosts(i).isInitialized()) {
                        return false;
                    }
                }
                return true;
            }

            /**
             * Parses without the required-field check; parsed hosts are appended to the existing
             * ones.
             */
            public Builder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                hostLists parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // Recovers the hosts read before the error so they are merged before
                    // rethrowing.
                    parsedMessage = (hostLists) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Bit 0x1 means this builder owns hosts_ and may change it in place.
             */
            private int bitField0_;

            /**
             * Starts as the shared immutable empty list.
             */
            private java.util.List<hostInfo> hosts_ = java.util.Collections.emptyList();

            /**
             * Copy-on-write: copies the list only when this builder does not own it yet.
             */
            private void ensureHostsIsMutable() {
                if (!((bitField0_ & 0x00000001) == 0x00000001)) {
                    hosts_ = new java.util.ArrayList<hostInfo>(hosts_);
                    bitField0_ |= 0x00000001;
                }
            }

            /**
             * Null until getHostsFieldBuilder runs; after that, hosts_ is null and every hosts
             * method goes through this.
             */
            private com.google.protobuf.RepeatedFieldBuilder<
                    hostInfo, hostInfo.Builder, hostInfoOrBuilder> hostsBuilder_;

            /**
             * {@code repeated .hostInfo hosts = 1;}
             */
            public java.util.List<hostInfo> getHostsList() {
                if (hostsBuilder_ == null) {
                    // Wrapped so callers cannot change the builder's list without onChanged and
                    // the ownership flag.
                    return java.util.Collections.unmodifiableList(hosts_);
                } else {
                    return hostsBuilder_.getMessageList();
                }
            }

            /**
             * {@code repeated .hostInfo hosts = 1;}
             */
            public int getHostsCount() {
                if (hostsBuilder_ == null) {
                    return hosts_.size();
                } else {
                    return hostsBuilder_.getCount();
                }
            }

            /**
             * {@code repeated .hostInfo hosts = 1;}
             */
            public hostInfo getHosts(int index) {
                if (hostsBuilder_ == null) {
                    return hosts_.get(index);
                } else {
                    return hostsBuilder_.getMessage(index);
                }
            }

            /**
             * {@code repeated .hostInfo hosts = 1;}
             */
            public Builder setHosts(
                    int index, hostInfo value) {
                if (hostsBuilder_ == null) {
                    // Null is rejected here in list mode; in field-builder mode the value goes
                    // straight to setMessage.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureHostsIsMutable();
                    hosts_.set(index, value);
                    onChanged();
                } else {
                    hostsBuilder_.setMessage(index, value);
                }
                return this;
            }

            /**
             * {@code repeated .hostInfo hosts = 1;}
             */
            public Builder setHosts(
                    int index, hostInfo.Builder builderForValue) {
                if (hostsBuilder_ == null) {
                    ensureHostsIsMutable();
                    // build() on the given builder throws if the host lacks a required field, and
                    // the list's contents are then left unchanged.
                    hosts_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    hostsBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * {@code repeated .hostInfo hosts = 1;}
             */
            public Builder addHosts(hostInfo value) {
                // Appends one host, copying a shared list first in list mode.
                if (hostsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureHostsIsMutable();
                    hosts_.add(value);
                    onChanged();
                } else {
                    hostsBuilder_.addMessage(value);
                }
                return this;
            }

            /**
             * {@code repeated .hostInfo hosts = 1;}
             */
            public Builder addHosts(
                    int index, hostInfo value) {
                // Inserts at index and shifts later hosts; an out-of-range index throws.
                if (hostsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureHostsIsMutable();
                    hosts_.add(index, value);
                    onChanged();
                } else {
                    hostsBuilder_.addMessage(index, value);
                }
                return this;
            }

            /**
             * {@code repeated .hostInfo hosts = 1;}
             */
            public Builder addHosts(
                    hostInfo.Builder builderForValue) {
                // The host is built before it is added, so an incomplete host never enters the
                // list.
                if (hostsBuilder_ == null) {
                    ensureHostsIsMutable();
                    hosts_.add(builderForValue.build());
                    onChanged();
                } else {
                    hostsBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            /**
             * {@code repeated .hostInfo hosts = 1;}
             */
            public Builder addHosts(
                    int index, hostInfo.Builder builderForValue) {
                if (hostsBuilder_ == null) {
                    ensureHostsIsMutable();
                    hosts_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    hostsBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * {@code repeated .hostInfo hosts = 1;}
             */
            public Builder addAllHosts(
                    Iterable<? extends hostInfo> values) {
                // Makes the list owned, then appends every element through the superclass helper.
                if (hostsBuilder_ == null) {
                    ensureHostsIsMutable();
                    super.addAll(values, hosts_);
                    onChanged();
                } else {
                    hostsBuilder_.addAllMessages(values);
                }
                return this;
            }

            /**
             * {@code repeated .hostInfo hosts = 1;}
             */
            public Builder clearHosts() {
                // Replaces the list rather than clearing it, since a built message may still hold
                // it.
                if (hostsBuilder_ == null) {
                    hosts_ = java.util.Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000001);
                    onChanged();
                } else {
                    hostsBuilder_.clear();
                }
                return this;
            }

            /**
             * {@code repeated .hostInfo hosts = 1;}
             */
            public Builder removeHosts(int index) {
                // Removes in place only after making sure the list is owned, so built messages
                // keep their hosts.
                if (hostsBuilder_ == null) {
                    ensureHostsIsMutable();
                    hosts_.remove(index);
                    onChanged();
                } else {
                    hostsBuilder_.remove(index);
                }
                return this;
            }

            /**
             * {@code repeated .hostInfo hosts = 1;}
             */
            public hostInfo.Builder getHostsBuilder(
                    int index) {
                // Needs a builder for each element, so it forces the permanent switch to
                // field-builder mode.
                return getHostsFieldBuilder().getBuilder(index);
            }

            /**
             * {@code repeated .hostInfo hosts = 1;}
             */
            public hostInfoOrBuilder getHostsOrBuilder(
                    int index) {
                if (hostsBuilder_ == null) {
                    return hosts_.get(index);
                } else {
                    return hostsBuilder_.getMessageOrBuilder(index);
                }
            }

            /**
             * {@code repeated .hostInfo hosts = 1;}
             */
            public java.util.List<? extends hostInfoOrBuilder>
            getHostsOrBuilderList() {
                if (hostsBuilder_ != null) {
                    return hostsBuilder_.getMessageOrBuilderList();
                } else {
                    return java.util.Collections.unmodifiableList(hosts_);
                }
            }

            /**
             * {@code repeated .hostInfo hosts = 1;}
             */
            public hostInfo.Builder addHostsBuilder() {
                // Appends a builder seeded from the default hostInfo, whose eight required fields
                // all start unset.
                return getHostsFieldBuilder().addBuilder(
                        hostInfo.getDefaultInstance());
            }

            /**
             * {@code repeated .hostInfo hosts = 1;}
             */
            public hostInfo.Builder addHostsBuilder(
                    int index) {
                return getHostsFieldBuilder().addBuilder(
                        index, hostInfo.getDefaultInstance());
            }

            /**
             * {@code repeated .hostInfo hosts = 1;}
             */
            public java.util.List<hostInfo.Builder>
            getHostsBuilderList() {
                return getHostsFieldBuilder().getBuilderList();
            }

            /**
             * Moves the list into a RepeatedFieldBuilder, passing ownership, the parent and the
             * clean state for change notices.
             */
            private com.google.protobuf.RepeatedFieldBuilder<
                    hostInfo, hostInfo.Builder, hostInfoOrBuilder>
            getHostsFieldBuilder() {
                if (hostsBuilder_ == null) {
                    hostsBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
                            hostInfo, hostInfo.Builder, hostInfoOrBuilder>(
                            hosts_,
                            ((bitField0_ & 0x00000001) == 0x00000001),
                            getParentForChildren(),
                            isClean());
                    // Nulls the list; from here on every hosts method takes its hostsBuilder_
                    // branch.
                    hosts_ = null;
                }
                return hostsBuilder_;
            }
        }

        /**
         * Parser behind every static parse method of hostLists; each nested host is read through
         * hostInfo.PARSER.
         */
        public static Parser<hostLists> PARSER =
                new AbstractParser<hostLists>() {
                    public hostLists parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return new hostLists(input, extensionRegistry);
                    }
                };
    }

    /**
     * Read view over the twelve hostInfo fields, shared by the message and its Builder.
     */
    public interface hostInfoOrBuilder extends MessageOrBuilder {

        /**
         * {@code required string ipaddr = 1;}
         */
        boolean hasIpaddr();

        /**
         * {@code required string ipaddr = 1;}
         */
        String getIpaddr();

        /**
         * {@code required string ipaddr = 1;}
         */
        ByteString
        getIpaddrBytes();

        /**
         * {@code required string ethaddr = 2;}
         */
        boolean hasEthaddr();

        /**
         * {@code required string ethaddr = 2;}
         */
        String getEthaddr();

        /**
         * {@code required string ethaddr = 2;}
         */
        ByteString
        getEthaddrBytes();

        /**
         * {@code required int32 access = 3;}
         */
        boolean hasAccess();

        /**
         * {@code required int32 access = 3;}
         */
        int getAccess();

        /**
         * {@code required string assoc_sn = 4;}
         */
        boolean hasAssocSn();

        /**
         * {@code required string assoc_sn = 4;}
         */
        String getAssocSn();

        /**
         * {@code required string assoc_sn = 4;}
         */
        ByteString
        getAssocSnBytes();

        /**
         * {@code required int32 condtion_time = 5;}
         */
        boolean hasCondtionTime();

        /**
         * {@code required int32 condtion_time = 5;}
         */
        int getCondtionTime();

        /**
         * {@code required bool online = 6;}
         */
        boolean hasOnline();

        /**
         * {@code required bool online = 6;}
         */
        boolean getOnline();

        /**
         * {@code required int32 uprate = 7;}
         */
        boolean hasUprate();

        /**
         * {@code required int32 uprate = 7;}
         */
        int getUprate();

        /**
         * {@code required int32 downrate = 8;}
         */
        boolean hasDownrate();

        /**
         * {@code required int32 downrate = 8;}
         */
        int getDownrate();

        /**
         * {@code optional int32 signal = 9;}
         */
        boolean hasSignal();

        /**
         * {@code optional int32 signal = 9;}
         */
        int getSignal();

        /**
         * {@code optional string name = 10;}
         */
        boolean hasName();

        /**
         * {@code optional string name = 10;}
         */
        String getName();

        /**
         * {@code optional string name = 10;}
         */
        ByteString
        getNameBytes();

        /**
         * {@code optional bool dhcp_static = 11;}
         */
        boolean hasDhcpStatic();

        /**
         * {@code optional bool dhcp_static = 11;}
         */
        boolean getDhcpStatic();

        /**
         * {@code optional bool deletdev = 12;}
         */
        boolean hasDeletdev();

        /**
         * {@code optional bool deletdev = 12;}
         */
        boolean getDeletdev();
    }

    /**
     * Protobuf type {@code hostInfo}
     */
    public static final class hostInfo extends
            GeneratedMessage implements hostInfoOrBuilder {

        /**
         * Field numbers 1 to 12. Tags in the parse loop run from 10 (field 1, bytes) to 96 (field
         * 12, varint).
         */
        public static final int ACCESS_FIELD_NUMBER = 3;
        public static final int ASSOC_SN_FIELD_NUMBER = 4;
        public static final int CONDTION_TIME_FIELD_NUMBER = 5;
        public static final int DELETDEV_FIELD_NUMBER = 12;
        public static final int DHCP_STATIC_FIELD_NUMBER = 11;
        public static final int DOWNRATE_FIELD_NUMBER = 8;
        public static final int ETHADDR_FIELD_NUMBER = 2;
        public static final int IPADDR_FIELD_NUMBER = 1;
        public static final int NAME_FIELD_NUMBER = 10;
        public static final int ONLINE_FIELD_NUMBER = 6;
        public static final int SIGNAL_FIELD_NUMBER = 9;
        public static final int UPRATE_FIELD_NUMBER = 7;
        private static final long serialVersionUID = 0L;

        /**
         * Empty instance. None of its eight required fields is set, so it fails isInitialized.
         */
        private static final hostInfo defaultInstance;

        static {
            defaultInstance = new hostInfo(true);
            defaultInstance.initFields();
        }

        private final UnknownFieldSet unknownFields;
        /**
         * Twelve presence bits, each equal to 1 << (field number - 1), from 0x1 for ipaddr up to
         * 0x800 for deletdev. For example, signal is field 9 and uses 1 << 8 = 0x100.
         */
        private int bitField0_;
        /**
         * The four string fields (ipaddr, ethaddr, assocSn, name) hold either a String or a
         * ByteString; all the other fields are plain values.
         */
        private Object ipaddr_;
        private Object ethaddr_;
        private int access_;
        private Object assocSn_;
        private int condtionTime_;
        private boolean online_;
        private int uprate_;
        private int downrate_;
        private int signal_;
        private Object name_;
        private boolean dhcpStatic_;
        private boolean deletdev_;
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;

        // Use hostInfo.newBuilder() to construct.
        private hostInfo(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        private hostInfo(boolean noInit) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        /**
         * Parse loop with twelve known tags; any other tag goes to unknownFields, and for every
         * known field a later record overwrites an earlier one.
         */
        private hostInfo(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            initFields();
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Tag 10 = (1 << 3) | 2. The bytes are stored raw until getIpaddr decodes
                        // them.
                        case 10: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000001;
                            ipaddr_ = bs;
                            break;
                        }
                        case 18: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000002;
                            ethaddr_ = bs;
                            break;
                        }
                        // Tag 24 = (3 << 3) | 0; the varint is read as a 32-bit int.
                        case 24: {
                            bitField0_ |= 0x00000004;
                            access_ = input.readInt32();
                            break;
                        }
                        // Tag 34 = (4 << 3) | 2; assoc_sn is stored as raw bytes.
                        case 34: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000008;
                            assocSn_ = bs;
                            break;
                        }
                        // Tag 40 = (5 << 3) | 0, read as a 32-bit int.
                        case 40: {
                            bitField0_ |= 0x00000010;
                            condtionTime_ = input.readInt32();
                            break;
                        }
                        // Tag 48 = (6 << 3) | 0; any nonzero varint reads as true.
                        case 48: {
                            bitField0_ |= 0x00000020;
                            online_ = input.readBool();
                            break;
                        }
                        // Tag 56 = (7 << 3) | 0.
                        case 56: {
                            bitField0_ |= 0x00000040;
                            uprate_ = input.readInt32();
                            break;
                        }
                        // Tag 64 = (8 << 3) | 0.
                        case 64: {
                            bitField0_ |= 0x00000080;
                            downrate_ = input.readInt32();
                            break;
                        }
                        // Tag 72 = (9 << 3) | 0; signal is optional.
                        case 72: {
                            bitField0_ |= 0x00000100;
                            signal_ = input.readInt32();
                            break;
                        }
                        // Tag 82 = (10 << 3) | 2 = 80 + 2; name is stored as raw bytes.
                        case 82: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000200;
                            name_ = bs;
                            break;
                        }
                        // Tag 88 reads field 11 as a bool, unlike StaticIpInfo, where field 3
                        // named dhcp_static is a string.
                        case 88: {
                            bitField0_ |= 0x00000400;
                            dhcpStatic_ = input.readBool();
                            break;
                        }
                        // Tag 96 = (12 << 3) | 0.
                        case 96: {
                            bitField0_ |= 0x00000800;
                            deletdev_ = input.readBool();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The partial message may lack required fields; a merging builder keeps only the
                // bits that were actually set.
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            // Reads this type's slot in the outer static table.
            return Onhosts.internal_static_hostInfo_descriptor;
        }

        public static hostInfo parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            // Fails after parsing unless all eight required fields were present in the bytes.
            return PARSER.parseFrom(data);
        }

        public static hostInfo parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static hostInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static hostInfo parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static hostInfo parseFrom(InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static hostInfo parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static hostInfo parseDelimitedFrom(InputStream input)
                throws IOException {
            // Length-prefixed read; returns null at a clean end of stream.
            return PARSER.parseDelimitedFrom(input);
        }

        public static hostInfo parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static hostInfo parseFrom(CodedInputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static hostInfo parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static hostInfo getDefaultInstance() {
            return defaultInstance;
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public static Builder newBuilder(hostInfo prototype) {
            // Copies the prototype's set fields; unset ones stay unset in the builder.
            return newBuilder().mergeFrom(prototype);
        }

        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return internal_static_hostInfo_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            hostInfo.class, Builder.class);
        }

        @Override
        protected Object writeReplace()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            return new Builder(parent);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        public hostInfo getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        private void initFields() {
            // Strings start as empty String objects and numbers and flags as 0 and false, but no
            // presence bit is set.
            ipaddr_ = "";
            ethaddr_ = "";
            access_ = 0;
            assocSn_ = "";
            condtionTime_ = 0;
            online_ = false;
            uprate_ = 0;
            downrate_ = 0;
            signal_ = 0;
            name_ = "";
            dhcpStatic_ = false;
            deletdev_ = false;
        }

        /**
         * Checks the eight required fields in field-number order and stops at the first one
         * missing. signal, name, dhcp_static and deletdev are never checked.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            if (!hasIpaddr()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasEthaddr()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasAccess()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasAssocSn()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasCondtionTime()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasOnline()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasUprate()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasDownrate()) {
                memoizedIsInitialized = 0;
                return false;
            }
            // Reached only when every required bit is set; the result is cached for later calls.
            memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Fills the size cache first. The bytes getters below also convert any String fields
            // to cached ByteStrings.
            getSerializedSize();
            // Fields are written in order 1 to 12, each only when its bit is set, then the unknown
            // records.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeBytes(1, getIpaddrBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeBytes(2, getEthaddrBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                // A negative int32 is written as a 10-byte varint, so negative values cost far
                // more than small positive ones.
                output.writeInt32(3, access_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeBytes(4, getAssocSnBytes());
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                output.writeInt32(5, condtionTime_);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                output.writeBool(6, online_);
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                output.writeInt32(7, uprate_);
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                output.writeInt32(8, downrate_);
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                output.writeInt32(9, signal_);
            }
            if (((bitField0_ & 0x00000200) == 0x00000200)) {
                output.writeBytes(10, getNameBytes());
            }
            if (((bitField0_ & 0x00000400) == 0x00000400)) {
                output.writeBool(11, dhcpStatic_);
            }
            if (((bitField0_ & 0x00000800) == 0x00000800)) {
                output.writeBool(12, deletdev_);
            }
            getUnknownFields().writeTo(output);
        }

        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeBytesSize(1, getIpaddrBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeBytesSize(2, getEthaddrBytes());
            }
            // computeInt32Size counts the tag and the varint: access 5 takes 2 bytes, while access
            // -1 takes 1 + 10 = 11.
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream
                        .computeInt32Size(3, access_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += CodedOutputStream
                        .computeBytesSize(4, getAssocSnBytes());
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                size += CodedOutputStream
                        .computeInt32Size(5, condtionTime_);
            }
            // A bool always takes 2 bytes: 1 tag byte and 1 value byte.
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                size += CodedOutputStream
                        .computeBoolSize(6, online_);
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                size += CodedOutputStream
                        .computeInt32Size(7, uprate_);
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                size += CodedOutputStream
                        .computeInt32Size(8, downrate_);
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                size += CodedOutputStream
                        .computeInt32Size(9, signal_);
            }
            // name is counted only when bit 0x200 is set, even when it is empty.
            if (((bitField0_ & 0x00000200) == 0x00000200)) {
                size += CodedOutputStream
                        .computeBytesSize(10, getNameBytes());
            }
            if (((bitField0_ & 0x00000400) == 0x00000400)) {
                size += CodedOutputStream
                        .computeBoolSize(11, dhcpStatic_);
            }
            if (((bitField0_ & 0x00000800) == 0x00000800)) {
                size += CodedOutputStream
                        .computeBoolSize(12, deletdev_);
            }
            size += getUnknownFields().getSerializedSize();
            // Cached; a host nested in hostLists is usually measured first by the parent's size
            // pass.
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * {@code required string ipaddr = 1;}
         */
        public boolean hasIpaddr() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * {@code required string ipaddr = 1;}
         */
        public String getIpaddr() {
            // Decodes stored bytes and caches the String only when they are valid UTF-8, so
            // malformed bytes keep their exact form.
            Object ref = ipaddr_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    ipaddr_ = s;
                }
                return s;
            }
        }

        /**
         * {@code required string ipaddr = 1;}
         */
        public ByteString
        getIpaddrBytes() {
            // Encodes a String once and caches the ByteString for writeTo and getSerializedSize.
            Object ref = ipaddr_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                ipaddr_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * {@code required string ethaddr = 2;}
         */
        public boolean hasEthaddr() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        /**
         * {@code required string ethaddr = 2;}
         */
        public String getEthaddr() {
            // Same decode-and-cache rule as getIpaddr, applied to ethaddr_.
            Object ref = ethaddr_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    ethaddr_ = s;
                }
                return s;
            }
        }

        /**
         * {@code required string ethaddr = 2;}
         */
        public ByteString
        getEthaddrBytes() {
            Object ref = ethaddr_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                ethaddr_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * {@code required int32 access = 3;}
         */
        public boolean hasAccess() {
            // Bit 0x4 stands for field 3; access is required, so a built or checked message always
            // reports true here.
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        /**
         * {@code required int32 access = 3;}
         */
        public int getAccess() {
            return access_;
        }

        /**
         * {@code required string assoc_sn = 4;}
         */
        public boolean hasAssocSn() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }

        /**
         * {@code required string assoc_sn = 4;}
         */
        public String getAssocSn() {
            // Same decode-and-cache rule, applied to assocSn_.
            Object ref = assocSn_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    assocSn_ = s;
                }
                return s;
            }
        }

        /**
         * {@code required string assoc_sn = 4;}
         */
        public ByteString
        getAssocSnBytes() {
            Object ref = assocSn_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                assocSn_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * {@code required int32 condtion_time = 5;}
         */
        public boolean hasCondtionTime() {
            // Bit 0x10 stands for field 5.
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }

        /**
         * {@code required int32 condtion_time = 5;}
         */
        public int getCondtionTime() {
            return condtionTime_;
        }

        /**
         * {@code required bool online = 6;}
         */
        public boolean hasOnline() {
            // Bit 0x20 stands for field 6; getOnline returns false both when unset and when
            // explicitly false.
            return ((bitField0_ & 0x00000020) == 0x00000020);
        }

        /**
         * {@code required bool online = 6;}
         */
        public boolean getOnline() {
            return online_;
        }

        /**
         * {@code required int32 uprate = 7;}
         */
        public boolean hasUprate() {
            return ((bitField0_ & 0x00000040) == 0x00000040);
        }

        /**
         * {@code required int32 uprate = 7;}
         */
        public int getUprate() {
            return uprate_;
        }

        /**
         * {@code required int32 downrate = 8;}
         */
        public boolean hasDownrate() {
            return ((bitField0_ & 0x00000080) == 0x00000080);
        }

        /**
         * {@code required int32 downrate = 8;}
         */
        public int getDownrate() {
            return downrate_;
        }

        /**
         * {@code optional int32 signal = 9;}
         */
        public boolean hasSignal() {
            // Bit 0x100 stands for field 9; signal is optional, so code must check this before
            // trusting a 0 from getSignal.
            return ((bitField0_ & 0x00000100) == 0x00000100);
        }

        /**
         * {@code optional int32 signal = 9;}
         */
        public int getSignal() {
            return signal_;
        }

        /**
         * {@code optional string name = 10;}
         */
        public boolean hasName() {
            return ((bitField0_ & 0x00000200) == 0x00000200);
        }

        /**
         * {@code optional string name = 10;}
         */
        public String getName() {
            // Same decode-and-cache rule, applied to name_.
            Object ref = name_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    name_ = s;
                }
                return s;
            }
        }

        /**
         * {@code optional string name = 10;}
         */
        public ByteString
        getNameBytes() {
            Object ref = name_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                name_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * {@code optional bool dhcp_static = 11;}
         */
        public boolean hasDhcpStatic() {
            // Bit 0x400 stands for field 11.
            return ((bitField0_ & 0x00000400) == 0x00000400);
        }

        /**
         * {@code optional bool dhcp_static = 11;}
         */
        public boolean getDhcpStatic() {
            return dhcpStatic_;
        }

        /**
         * {@code optional bool deletdev = 12;}
         */
        public boolean hasDeletdev() {
            // Bit 0x800 stands for field 12, the highest bit used.
            return ((bitField0_ & 0x00000800) == 0x00000800);
        }

        /**
         * {@code optional bool deletdev = 12;}
         */
        public boolean getDeletdev() {
            return deletdev_;
        }

        public Parser<hostInfo> getParserForType() {
            return PARSER;
        }

        /**
         * Protobuf type {@code hostInfo}
         */
        public static final class Builder extends
                GeneratedMessage.Builder<Builder> implements hostInfoOrBuilder {

            public static final Descriptors.Descriptor
            getDescriptor() {
                // Same descriptor object as the message class returns.
                return Onhosts.internal_static_hostInfo_descriptor;
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private static Builder create() {
                return new Builder();
            }

            /**
             * No message fields, so forcing field builders creates nothing.
             */
            private void maybeForceBuilderInitialization() {
                if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
                }
            }

            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return internal_static_hostInfo_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                hostInfo.class, Builder.class);
            }

            /**
             * Clears unknown fields through the superclass, then resets each of the twelve fields
             * and clears its bit, leaving bitField0_ at 0.
             */
            public Builder clear() {
                super.clear();
                ipaddr_ = "";
                bitField0_ = (bitField0_ & ~0x00000001);
                ethaddr_ = "";
                bitField0_ = (bitField0_ & ~0x00000002);
                access_ = 0;
                bitField0_ = (bitField0_ & ~0x00000004);
                assocSn_ = "";
                bitField0_ = (bitField0_ & ~0x00000008);
                condtionTime_ = 0;
                bitField0_ = (bitField0_ & ~0x00000010);
                online_ = false;
                bitField0_ = (bitField0_ & ~0x00000020);
                uprate_ = 0;
                bitField0_ = (bitField0_ & ~0x00000040);
                downrate_ = 0;
                bitField0_ = (bitField0_ & ~0x00000080);
                signal_ = 0;
                bitField0_ = (bitField0_ & ~0x00000100);
                name_ = "";
                bitField0_ = (bitField0_ & ~0x00000200);
                dhcpStatic_ = false;
                bitField0_ = (bitField0_ & ~0x00000400);
                deletdev_ = false;
                bitField0_ = (bitField0_ & ~0x00000800);
                return this;
            }

            public Builder clone() {
                // Goes through buildPartial, so a clone can be made even before the required
                // fields are set.
                return create().mergeFrom(buildPartial());
            }

            public Descriptors.Descriptor
            getDescriptorForType() {
                return Onhosts.internal_static_hostInfo_descriptor;
            }

            public hostInfo getDefaultInstanceForType() {
                return hostInfo.getDefaultInstance();
            }

            /**
             * Throws unless all eight required fields have been set; the exception names those
             * that are missing.
             */
            public hostInfo build() {
                hostInfo result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Builder and message share the twelve-bit layout, so each bit copies straight across.
             * Values are copied whether set or not, and unset ones are hidden by their clear bits.
             */
            public hostInfo buildPartial() {
                hostInfo result = new hostInfo(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.ipaddr_ = ipaddr_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.ethaddr_ = ethaddr_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.access_ = access_;
                if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                    to_bitField0_ |= 0x00000008;
                }
                result.assocSn_ = assocSn_;
                if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
                    to_bitField0_ |= 0x00000010;
                }
                result.condtionTime_ = condtionTime_;
                if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
                    to_bitField0_ |= 0x00000020;
                }
                result.online_ = online_;
                if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
                    to_bitField0_ |= 0x00000040;
                }
                result.uprate_ = uprate_;
                if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
                    to_bitField0_ |= 0x00000080;
                }
                result.downrate_ = downrate_;
                if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
                    to_bitField0_ |= 0x00000100;
                }
                result.signal_ = signal_;
                if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
                    to_bitField0_ |= 0x00000200;
                }
                result.name_ = name_;
                if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
                    to_bitField0_ |= 0x00000400;
                }
                result.dhcpStatic_ = dhcpStatic_;
                if (((from_bitField0_ & 0x00000800) == 0x00000800)) {
                    to_bitField0_ |= 0x00000800;
                }
                result.deletdev_ = deletdev_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof hostInfo) {
                    return mergeFrom((hostInfo) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * String fields are copied in raw form, without decoding, and scalars through their
             * setters; each field set in other overwrites this builder's value.
             */
            public Builder mergeFrom(hostInfo other) {
                if (other == hostInfo.getDefaultInstance()) return this;
                if (other.hasIpaddr()) {
                    bitField0_ |= 0x00000001;
                    ipaddr_ = other.ipaddr_;
                    onChanged();
                }
                if (other.hasEthaddr()) {
                    bitField0_ |= 0x00000002;
                    ethaddr_ = other.ethaddr_;
                    onChanged();
                }
                if (other.hasAccess()) {
                    setAccess(other.getAccess());
                }
                if (other.hasAssocSn()) {
                    bitField0_ |= 0x00000008;
                    assocSn_ = other.assocSn_;
                    onChanged();
                }
                if (other.hasCondtionTime()) {
                    setCondtionTime(other.getCondtionTime());
                }
                if (other.hasOnline()) {
                    setOnline(other.getOnline());
                }
                if (other.hasUprate()) {
                    setUprate(other.getUprate());
                }
                if (other.hasDownrate()) {
                    setDownrate(other.getDownrate());
                }
                if (other.hasSignal()) {
                    setSignal(other.getSignal());
                }
                if (other.hasName()) {
                    bitField0_ |= 0x00000200;
                    name_ = other.name_;
                    onChanged();
                }
                if (other.hasDhcpStatic()) {
                    setDhcpStatic(other.getDhcpStatic());
                }
                if (other.hasDeletdev()) {
                    setDeletdev(other.getDeletdev());
                }
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            /**
             * Same eight checks as the message, recomputed on each call because the builder can
             * change.
             */
            public final boolean isInitialized() {
                if (!hasIpaddr()) {
                    return false;
                }
                if (!hasEthaddr()) {
                    return false;
                }
                if (!hasAccess()) {
                    return false;
                }
                if (!hasAssocSn()) {
                    return false;
                }
                if (!hasCondtionTime()) {
                    return false;
                }
                if (!hasOnline()) {
                    return false;
                }
                if (!hasUprate()) {
                    return false;
                }
                if (!hasDownrate()) {
                    return false;
                }
                return true;
            }

            /**
             * Parses without the required-field check, so an incomplete host still merges; build()
             * enforces the fields later.
             */
            public Builder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                hostInfo parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // Recovers the fields read before the error so they are merged before
                    // rethrowing.
                    parsedMessage = (hostInfo) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Twelve presence bits with the same layout as the message.
             */
            private int bitField0_;

            /**
             * Starts as an empty String with its bit clear.
             */
            private Object ipaddr_ = "";

            /**
             * {@code required string ipaddr = 1;}
             */
            public boolean hasIpaddr() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            /**
             * {@code required string ipaddr = 1;}
             */
            public String getIpaddr() {
                Object ref = ipaddr_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        ipaddr_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * {@code required string ipaddr = 1;}
             */
            public ByteString
            getIpaddrBytes() {
                Object ref = ipaddr_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    ipaddr_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * {@code required string ipaddr = 1;}
             */
            public Builder setIpaddr(
                    String value) {
                // Null is rejected so the getters can cast without a check; an empty string is
                // accepted and counts as present.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                ipaddr_ = value;
                onChanged();
                return this;
            }

            /**
             * {@code required string ipaddr = 1;}
             */
            public Builder clearIpaddr() {
                bitField0_ = (bitField0_ & ~0x00000001);
                // Restores the empty default and clears bit 0x1, so build() fails until ipaddr is
                // set again.
                ipaddr_ = getDefaultInstance().getIpaddr();
                onChanged();
                return this;
            }

            /**
             * {@code required string ipaddr = 1;}
             */
            public Builder setIpaddrBytes(
                    ByteString value) {
                // Raw bytes are stored without UTF-8 validation.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                ipaddr_ = value;
                onChanged();
                return this;
            }

            private Object ethaddr_ = "";

            /**
             * {@code required string ethaddr = 2;}
             */
            public boolean hasEthaddr() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            /**
             * {@code required string ethaddr = 2;}
             */
            public String getEthaddr() {
                Object ref = ethaddr_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        ethaddr_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * {@code required string ethaddr = 2;}
             */
            public ByteString
            getEthaddrBytes() {
                Object ref = ethaddr_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    ethaddr_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * {@code required string ethaddr = 2;}
             */
            public Builder setEthaddr(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Sets bit 0x2, one of the eight required bits build() looks for.
                bitField0_ |= 0x00000002;
                ethaddr_ = value;
                onChanged();
                return this;
            }

            /**
             * {@code required string ethaddr = 2;}
             */
            public Builder clearEthaddr() {
                bitField0_ = (bitField0_ & ~0x00000002);
                // Restores the empty default and clears bit 0x2, making the builder unbuildable
                // again.
                ethaddr_ = getDefaultInstance().getEthaddr();
                onChanged();
                return this;
            }

            /**
             * {@code required string ethaddr = 2;}
             */
            public Builder setEthaddrBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                ethaddr_ = value;
                onChanged();
                return this;
            }

            private int access_;

            /**
             * {@code required int32 access = 3;}
             */
            public boolean hasAccess() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }

            /**
             * {@code required int32 access = 3;}
             */
            public int getAccess() {
                return access_;
            }

            /**
             * {@code required int32 access = 3;}
             */
            public Builder setAccess(int value) {
                // Any int is accepted; a negative value costs 11 bytes on the wire.
                bitField0_ |= 0x00000004;
                access_ = value;
                onChanged();
                return this;
            }

            /**
             * {@code required int32 access = 3;}
             */
            public Builder clearAccess() {
                // Clears required bit 0x4, so build() fails until access is set again.
                bitField0_ = (bitField0_ & ~0x00000004);
                access_ = 0;
                onChanged();
                return this;
            }

            private Object assocSn_ = "";

            /**
             * {@code required string assoc_sn = 4;}
             */
            public boolean hasAssocSn() {
                return ((bitField0_ & 0x00000008) == 0x00000008);
            }

            /**
             * {@code required string assoc_sn = 4;}
             */
            public String getAssocSn() {
                Object ref = assocSn_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        assocSn_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * {@code required string assoc_sn = 4;}
             */
            public ByteString
            getAssocSnBytes() {
                Object ref = assocSn_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    assocSn_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * {@code required string assoc_sn = 4;}
             */
            public Builder setAssocSn(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Sets required bit 0x8.
                bitField0_ |= 0x00000008;
                assocSn_ = value;
                onChanged();
                return this;
            }

            /**
             * {@code required string assoc_sn = 4;}
             */
            public Builder clearAssocSn() {
                bitField0_ = (bitField0_ & ~0x00000008);
                // Restores the empty default and clears required bit 0x8.
                assocSn_ = getDefaultInstance().getAssocSn();
                onChanged();
                return this;
            }

            /**
             * {@code required string assoc_sn = 4;}
             */
            public Builder setAssocSnBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000008;
                assocSn_ = value;
                onChanged();
                return this;
            }

            private int condtionTime_;

            /**
             * {@code required int32 condtion_time = 5;}
             */
            public boolean hasCondtionTime() {
                return ((bitField0_ & 0x00000010) == 0x00000010);
            }

            /**
             * {@code required int32 condtion_time = 5;}
             */
            public int getCondtionTime() {
                return condtionTime_;
            }

            /**
             * {@code required int32 condtion_time = 5;}
             */
            public Builder setCondtionTime(int value) {
                // Sets required bit 0x10; any int is accepted.
                bitField0_ |= 0x00000010;
                condtionTime_ = value;
                onChanged();
                return this;
            }

            /**
             * {@code required int32 condtion_time = 5;}
             */
            public Builder clearCondtionTime() {
                bitField0_ = (bitField0_ & ~0x00000010);
                condtionTime_ = 0;
                onChanged();
                return this;
            }

            private boolean online_;

            /**
             * {@code required bool online = 6;}
             */
            public boolean hasOnline() {
                return ((bitField0_ & 0x00000020) == 0x00000020);
            }

            /**
             * {@code required bool online = 6;}
             */
            public boolean getOnline() {
                return online_;
            }

            /**
             * {@code required bool online = 6;}
             */
            public Builder setOnline(boolean value) {
                // Sets required bit 0x20, even for false.
                bitField0_ |= 0x00000020;
                online_ = value;
                onChanged();
                return this;
            }

            /**
             * {@code required bool online = 6;}
             */
            public Builder clearOnline() {
                // Clears required bit 0x20, so build() fails until online is set again.
                bitField0_ = (bitField0_ & ~0x00000020);
                online_ = false;
                onChanged();
                return this;
            }

            private int uprate_;

            /**
             * {@code required int32 uprate = 7;}
             */
            public boolean hasUprate() {
                return ((bitField0_ & 0x00000040) == 0x00000040);
            }

            /**
             * {@code required int32 uprate = 7;}
             */
            public int getUprate() {
                return uprate_;
            }

            /**
             * {@code required int32 uprate = 7;}
             */
            public Builder setUprate(int value) {
                // Sets required bit 0x40.
                bitField0_ |= 0x00000040;
                uprate_ = value;
                onChanged();
                return this;
            }

            /**
             * {@code required int32 uprate = 7;}
             */
            public Builder clearUprate() {
                bitField0_ = (bitField0_ & ~0x00000040);
                uprate_ = 0;
                onChanged();
                return this;
            }

            private int downrate_;

            /**
             * {@code required int32 downrate = 8;}
             */
            public boolean hasDownrate() {
                return ((bitField0_ & 0x00000080) == 0x00000080);
            }

            /**
             * {@code required int32 downrate = 8;}
             */
            public int getDownrate() {
                return downrate_;
            }

            /**
             * {@code required int32 downrate = 8;}
             */
            public Builder setDownrate(int value) {
                // Sets required bit 0x80, the last of the eight checked by isInitialized.
                bitField0_ |= 0x00000080;
                downrate_ = value;
                onChanged();
                return this;
            }

            /**
             * {@code required int32 downrate = 8;}
             */
            public Builder clearDownrate() {
                bitField0_ = (bitField0_ & ~0x00000080);
                downrate_ = 0;
                onChanged();
                return this;
            }

            private int signal_;

            /**
             * {@code optional int32 signal = 9;}
             */
            public boolean hasSignal() {
                return ((bitField0_ & 0x00000100) == 0x00000100);
            }

            /**
             * {@code optional int32 signal = 9;}
             */
            public int getSignal() {
                return signal_;
            }

            /**
             * {@code optional int32 signal = 9;}
             */
            public Builder setSignal(int value) {
                // Sets optional bit 0x100; without it, signal is left out of the output and
                // getSignal reads 0.
                bitField0_ |= 0x00000100;
                signal_ = value;
                onChanged();
                return this;
            }

            /**
             * {@code optional int32 signal = 9;}
             */
            public Builder clearSignal() {
                bitField0_ = (bitField0_ & ~0x00000100);
                signal_ = 0;
                onChanged();
                return this;
            }

            private Object name_ = "";

            /**
             * {@code optional string name = 10;}
             */
            public boolean hasName() {
                return ((bitField0_ & 0x00000200) == 0x00000200);
            }

            /**
             * {@code optional string name = 10;}
             */
            public String getName() {
                Object ref = name_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        name_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * {@code optional string name = 10;}
             */
            public ByteString
            getNameBytes() {
                Object ref = name_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    name_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * {@code optional string name = 10;}
             */
            public Builder setName(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Sets optional bit 0x200; an empty name still counts as present.
                bitField0_ |= 0x00000200;
                name_ = value;
                onChanged();
                return this;
            }

            /**
             * {@code optional string name = 10;}
             */
            public Builder clearName() {
                bitField0_ = (bitField0_ & ~0x00000200);
                // Restores the empty default and clears bit 0x200.
                name_ = getDefaultInstance().getName();
                onChanged();
                return this;
            }

            /**
             * {@code optional string name = 10;}
             */
            public Builder setNameBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000200;
                name_ = value;
                onChanged();
                return this;
            }

            private boolean dhcpStatic_;

            /**
             * {@code optional bool dhcp_static = 11;}
             */
            public boolean hasDhcpStatic() {
                return ((bitField0_ & 0x00000400) == 0x00000400);
            }

            /**
             * {@code optional bool dhcp_static = 11;}
             */
            public boolean getDhcpStatic() {
                return dhcpStatic_;
            }

            /**
             * {@code optional bool dhcp_static = 11;}
             */
            public Builder setDhcpStatic(boolean value) {
                // Sets optional bit 0x400, even for false, so a false value is still written.
                bitField0_ |= 0x00000400;
                dhcpStatic_ = value;
                onChanged();
                return this;
            }

            /**
             * {@code optional bool dhcp_static = 11;}
             */
            public Builder clearDhcpStatic() {
                bitField0_ = (bitField0_ & ~0x00000400);
                dhcpStatic_ = false;
                onChanged();
                return this;
            }

            private boolean deletdev_;

            /**
             * {@code optional bool deletdev = 12;}
             */
            public boolean hasDeletdev() {
                return ((bitField0_ & 0x00000800) == 0x00000800);
            }

            /**
             * {@code optional bool deletdev = 12;}
             */
            public boolean getDeletdev() {
                return deletdev_;
            }

            /**
             * {@code optional bool deletdev = 12;}
             */
            public Builder setDeletdev(boolean value) {
                // Sets optional bit 0x800, even for false.
                bitField0_ |= 0x00000800;
                deletdev_ = value;
                onChanged();
                return this;
            }

            /**
             * {@code optional bool deletdev = 12;}
             */
            public Builder clearDeletdev() {
                bitField0_ = (bitField0_ & ~0x00000800);
                deletdev_ = false;
                onChanged();
                return this;
            }
        }

        /**
         * Parser behind every static parse method of hostInfo and the one hostLists uses for each
         * nested host.
         */
        public static Parser<hostInfo> PARSER =
                new AbstractParser<hostInfo>() {
                    public hostInfo parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return new hostInfo(input, extensionRegistry);
                    }
                };
    }

    /**
     * One descriptor and one reflection table for each message type, all filled once by the second
     * static block.
     */
    private static final Descriptors.Descriptor
            internal_static_hostInfo_descriptor;
    private static
    GeneratedMessage.FieldAccessorTable
            internal_static_hostInfo_fieldAccessorTable;
    private static final Descriptors.Descriptor
            internal_static_hostLists_descriptor;
    private static
    GeneratedMessage.FieldAccessorTable
            internal_static_hostLists_fieldAccessorTable;
    private static final Descriptors.Descriptor
            internal_static_DevicMarks_descriptor;
    private static
    GeneratedMessage.FieldAccessorTable
            internal_static_DevicMarks_fieldAccessorTable;
    private static final Descriptors.Descriptor
            internal_static_DeviceMarkList_descriptor;
    private static
    GeneratedMessage.FieldAccessorTable
            internal_static_DeviceMarkList_fieldAccessorTable;
    private static final Descriptors.Descriptor
            internal_static_StaticIpInfo_descriptor;
    private static
    GeneratedMessage.FieldAccessorTable
            internal_static_StaticIpInfo_fieldAccessorTable;
    private static final Descriptors.Descriptor
            internal_static_DelOffDevice_descriptor;
    private static
    GeneratedMessage.FieldAccessorTable
            internal_static_DelOffDevice_fieldAccessorTable;
    /**
     * File-level descriptor. It is set by the assigner callback during the first static block and
     * read by getDescriptor.
     */
    private static Descriptors.FileDescriptor descriptor;

    static {
        // Serialized descriptor of the whole schema, split into string pieces that are joined at
        // compile time. It must stay consistent with the field numbers, types and required flags
        // the parse and write code above relies on.
        String[] descriptorData = {
                "\n\ronhosts.proto\"\333\001\n\010hostInfo\022\016\n\006ipaddr\030" +
                        "\001 \002(\t\022\017\n\007ethaddr\030\002 \002(\t\022\016\n\006access\030\003 \002(\005\022\020" +
                        "\n\010assoc_sn\030\004 \002(\t\022\025\n\rcondtion_time\030\005 \002(" +
                        "\005\022\016\n\006online\030\006 \002(\010\022\016\n\006uprate\030\007 \002(\005\022\020\n\010dow" +
                        "nrate\030\010 \002(\005\022\016\n\006signal\030\t \001(\005\022\014\n\004name\030\n \001" +
                        "(\t\022\023\n\013dhcp_static\030\013 \001(\010\022\020\n\010deletdev\030\014 \001(" +
                        "\010\"%\n\thostLists\022\030\n\005hosts\030\001 \003(\0132\t.hostInfo" +
                        "\"-\n\nDevicMarks\022\017\n\007ethaddr\030\001 \002(\t\022\016\n\006remar" +
                        "k\030\002 \001(\t\"?\n\016DeviceMarkList\022\032\n\005marks\030\001 \003(\013" +
                        "2\013.DevicMarks\022\021\n\ttimestamp\030\002 \001(\004\"g\n\014Stat" +
                        "icIpInfo\022\016\n\006ipaddr\030\001 \001(\t\022\017\n\007ethaddr\030\002 \001" +
                        "(\t\022\023\n\013dhcp_static\030\003 \001(\t\022\021\n\ttimestamp\030\004 \001" +
                        "(\004\022\016\n\006enable\030\005 \001(\010\"!\n\014DelOffDevice\022\021\n\tti" +
                        "mestamp\030\001 \001(\004"
        };
        // Callback run once the descriptor is built. It stores the root and returns null because
        // this file registers no extensions.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    public ExtensionRegistry assignDescriptors(
                            Descriptors.FileDescriptor root) {
                        descriptor = root;
                        return null;
                    }
                };
        // Builds the file descriptor from the data with an empty dependency array and then calls
        // the assigner, so descriptor is set before the next static block runs.
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
                new Descriptors.FileDescriptor[]{
                }, assigner);
    }

    static {
        // The index passed to get must be the message's position in the descriptor data. Indexes 0
        // to 5 pair each class with its descriptor, so reordering the messages there would bind
        // classes to the wrong descriptors.
        internal_static_hostInfo_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // Field names in field-number order. The table looks up the get, set, has and clear
        // methods by these names, so each must match a method on hostInfo and its Builder.
        internal_static_hostInfo_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_hostInfo_descriptor,
                new String[]{"Ipaddr", "Ethaddr", "Access", "AssocSn", "CondtionTime", "Online", "Uprate", "Downrate", "Signal", "Name", "DhcpStatic", "Deletdev",});
        internal_static_hostLists_descriptor =
                getDescriptor().getMessageTypes().get(1);
        // A single entry, for the repeated hosts field.
        internal_static_hostLists_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_hostLists_descriptor,
                new String[]{"Hosts",});
        internal_static_DevicMarks_descriptor =
                getDescriptor().getMessageTypes().get(2);
        // ethaddr and remark, in field-number order.
        internal_static_DevicMarks_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_DevicMarks_descriptor,
                new String[]{"Ethaddr", "Remark",});
        internal_static_DeviceMarkList_descriptor =
                getDescriptor().getMessageTypes().get(3);
        // Marks, then Timestamp, matching field numbers 1 and 2.
        internal_static_DeviceMarkList_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_DeviceMarkList_descriptor,
                new String[]{"Marks", "Timestamp",});
        internal_static_StaticIpInfo_descriptor =
                getDescriptor().getMessageTypes().get(4);
        // Five names in field-number order, matching the bits 0x1 to 0x10 used by StaticIpInfo.
        internal_static_StaticIpInfo_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_StaticIpInfo_descriptor,
                new String[]{"Ipaddr", "Ethaddr", "DhcpStatic", "Timestamp", "Enable",});
        internal_static_DelOffDevice_descriptor =
                getDescriptor().getMessageTypes().get(5);
        // A single entry, for field 1.
        internal_static_DelOffDevice_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_DelOffDevice_descriptor,
                new String[]{"Timestamp",});
    }

    /**
     * Set once the first static block has run; any nested class that reads its descriptor triggers
     * that initialization first.
     */
    public static Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }

    /**
     * Empty because no extensions are declared, so there is nothing to add to the registry.
     */
    public static void registerAllExtensions(
            ExtensionRegistry registry) {
    }
}
